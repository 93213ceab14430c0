/*
 * Drops the session through SessionManager2.clearSession when the observed resource reaches status
 * ordinal 0 or 1, and ignores every other status. The single INSTANCE holds no state.
 */
package app.discover;

import app.session.SessionManager2;
import app.webservice.Resource;

import androidx.lifecycle.Observer;

public final class ResetStateObserver<T> implements Observer {
    public static final ResetStateObserver INSTANCE = new ResetStateObserver<>();

    @Override
    public void onChanged(Object o) {
        int ordinal = ((Resource) o).status.ordinal();
        if (ordinal == 0 || ordinal == 1) {
            SessionManager2.clearSession(SessionManager2.INSTANCE, false, null, 3);
        }
    }
}

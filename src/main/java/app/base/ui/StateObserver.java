/*
 * A shared, stateless observer held in INSTANCE that shows the login screen through
 * SessionManager2 whenever a resource reports ordinal 0 or 1. Ordinal 2 and any other value do
 * nothing.
 */
package app.base.ui;

import androidx.lifecycle.Observer;

import app.session.SessionManager2;
import app.webservice.Resource;

public final class StateObserver<T> implements Observer<T> {
    public static final StateObserver INSTANCE = new StateObserver();

    @Override
    public final void onChanged(Object obj) {
        int ordinal = ((Resource) obj).status.ordinal();
        if (ordinal == 0 || ordinal == 1) {
            SessionManager2.showLoginScreen$default(SessionManager2.instance, false, null, 3);
        }
    }
}

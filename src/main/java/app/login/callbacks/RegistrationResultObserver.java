/*
 * Watches a registration resource. When its status ordinal is 0 or 1, it starts push token
 * registration on the activity with argument 0; any other status is ignored.
 */
package app.login.callbacks;

import com.almevik.trainnr.member.view.loginregistration.RegistrationActivity;

import app.webservice.Resource;
import androidx.lifecycle.Observer;

/**
 * Observer for registration flow
 */
public final class RegistrationResultObserver<T> implements Observer<Object> {
    public final RegistrationActivity activity;

    public RegistrationResultObserver(RegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object it) {
        int ordinal = ((Resource) it).status.ordinal();
        if (ordinal != 0 && ordinal != 1) {
            return;
        }
        this.activity.registerPushToken(0);
    }
}

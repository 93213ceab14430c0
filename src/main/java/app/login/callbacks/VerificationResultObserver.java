/*
 * Watches a verification resource. Once its status ordinal is 0 or 1, it calls
 * sendVerificationRequest(0) on the activity; any other status is ignored.
 */
package app.login.callbacks;

import com.almevik.trainnr.member.view.loginregistration.VerificationCodeActivity;

import app.webservice.Resource;
import androidx.lifecycle.Observer;

/**
 * Verification observer
 */
public final class VerificationResultObserver implements Observer<Object> {
    public final VerificationCodeActivity activity;

    public VerificationResultObserver(VerificationCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object it) {
        int ordinal = ((Resource) it).status.ordinal();
        if (ordinal != 0 && ordinal != 1) {
            return;
        }
        this.activity.sendVerificationRequest(0);
    }
}

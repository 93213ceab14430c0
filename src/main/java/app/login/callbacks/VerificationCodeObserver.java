/*
 * Drives the loader and dialogs of the verification-code screen from the resend request's status.
 * Loading shows the loader. An error hides it and shows the server message. A success hides it and
 * shows a confirmation dialog whose action receives this observer.
 */
package app.login.callbacks;

import com.almevik.trainnr.member.view.loginregistration.VerificationCodeActivity;

import androidx.lifecycle.Observer;

import app.base.ui.BaseActivity;
import app.webservice.Resource;

/**
 * Callback for when new VerificationCode is requested
 */
public final class VerificationCodeObserver implements Observer<Resource<?>> {
    public final VerificationCodeActivity activity;

    @Override
    public void onChanged(Resource<?> res) {
            switch (res.status) {
                case ERROR:
                    activity.dismissLoader();
                    activity.showMessageDialog(res.message, null, null);
                    break;
                case SUCCESS:
                    activity.dismissLoader();
                    String title = "Verification code has been sent";
                    // The action gets this observer, whose public activity field gives it the
                    // screen.
                    activity.showMessageDialog("We have resend the verification code to your registered E-mail address.", title, new FocusCodeFieldAction(this));
                    break;
                case LOADING:
                    activity.showLoader(null);
                    break;

            }

    }

    public VerificationCodeObserver(VerificationCodeActivity activity) {
        this.activity = activity;
    }
}

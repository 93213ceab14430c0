package app.login.callbacks;

import com.almevik.trainnr.member.view.loginregistration.VerificationCodeActivity;

import androidx.lifecycle.Observer;

import app.base.ui.BaseActivity;
import app.webservice.Resource;

/**
 * Callback for when new VerificationCode is requested
 */
public final class VerificationCodeObserver<T> implements Observer<Resource<Object>> {
    public final VerificationCodeActivity activity;

    @Override
    public void onChanged(Resource<Object> res) {
            // LOADING shows the loader. ERROR and SUCCESS both dismiss it before opening a dialog,
            // so neither result leaves the loader over the dialog.
            switch (res.status) {
                case ERROR:
                    activity.dismissLoader();
                    BaseActivity.showMessageDialog$default(activity, res.message, null, null, 6, null);
                    break;
                case SUCCESS:
                    activity.dismissLoader();
                    // Title and message are fixed text. The server's message is shown only on
                    // ERROR.
                    String title = "Verification code has been sent";
                    activity.showMessageDialog("We have resend the verification code to your registered E-mail address.", title, new FocusCodeFieldAction(this));
                    break;
                case LOADING:
                    BaseActivity.showLoader$default(activity, null, 1, null);
                    break;

            }

    }

    public VerificationCodeObserver(VerificationCodeActivity activity) {
        this.activity = activity;
    }
}

package app.login.callbacks;

import com.almevik.trainnr.member.view.loginregistration.VerificationCodeActivity;

import q0.Unit;
import q0.s.b.Function0;
import q0.s.c.Lambda;

/**
 * Zero-argument action that reruns loginWithFacebook on the holder's activity; it returns Unit.
 */
public final class VerificationResetAction extends Lambda implements Function0 {
    public final VerificationObserver holder;

    public VerificationResetAction(VerificationObserver holder) {
        super(0);
        this.holder = holder;
    }

    @Override
    public Object invoke() {
        VerificationCodeActivity.loginWithFacebook(this.holder.activity);
        return Unit.INSTANCE;
    }
}

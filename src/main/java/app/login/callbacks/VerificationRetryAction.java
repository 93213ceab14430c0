package app.login.callbacks;

import com.almevik.trainnr.member.view.loginregistration.VerificationCodeActivity;

import q0.Unit;
import q0.s.b.Function0;
import q0.s.c.Lambda;

/**
 * Retry action passed to the network error popup
 */
public final class VerificationRetryAction extends Lambda implements Function0 {
    public final VerificationFcmTokenListener holder;

    public VerificationRetryAction(VerificationFcmTokenListener holder) {
        // super(0) passes the arity, matching Function0.
        super(0);
        this.holder = holder;
    }

    /**
     * Reruns sendVerificationWithDefault on the listener's activity each time the popup's retry is
     * chosen.
     */
    @Override
    public Object invoke() {
        VerificationCodeActivity.sendVerificationWithDefault$default(this.holder.activity, 0, 1);
        return Unit.INSTANCE;
    }
}

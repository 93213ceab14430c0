/*
 * Zero-argument function handed to the network error popup by the token listener. Invoking it
 * resends the verification request with argument 0 on the listener's activity and returns Unit, as
 * a Kotlin Function0 must.
 */
package app.login.callbacks;

import com.almevik.trainnr.member.view.loginregistration.VerificationCodeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Retry action passed to the network error popup
 */
public final class VerificationRetryAction extends Lambda implements Function0 {
    public final VerificationFcmTokenListener holder;

    public VerificationRetryAction(VerificationFcmTokenListener holder) {
        super(0);
        this.holder = holder;
    }

    @Override
    public Object invoke() {
        this.holder.activity.sendVerificationRequest(0);
        return Unit.INSTANCE;
    }
}

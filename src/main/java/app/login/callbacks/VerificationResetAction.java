package app.login.callbacks;

import com.almevik.trainnr.member.view.loginregistration.VerificationCodeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument Kotlin function that, when invoked, restarts the Facebook login on the activity
 * reached through the held observer and returns Unit.
 */
public final class VerificationResetAction extends Lambda implements Function0 {
    public final VerificationObserver holder;

    public VerificationResetAction(VerificationObserver holder) {
        super(0);
        this.holder = holder;
    }

    @Override
    public Object invoke() {
        this.holder.activity.loginWithFacebook();
        return Unit.INSTANCE;
    }
}

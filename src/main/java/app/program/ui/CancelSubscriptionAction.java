/*
 * Wraps a retry of the subscription cancel as a zero-argument Kotlin function: invoking it calls
 * ProgramActivity.cancelSubscription with the activity and program detail held by the given
 * SubscriptionObserver.
 */
package app.program.ui;

import com.almevik.trainnr.member.view.program.ProgramActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CancelSubscriptionAction extends Lambda<Unit> implements Function0<Unit> {
    public final SubscriptionObserver observer;

    public CancelSubscriptionAction(SubscriptionObserver observer) {
        super(0);
        this.observer = observer;
    }

    @Override
    public Unit invoke() {
        ProgramActivity.cancelSubscription(this.observer.activity, this.observer.programDetail);
        return Unit.INSTANCE;
    }
}

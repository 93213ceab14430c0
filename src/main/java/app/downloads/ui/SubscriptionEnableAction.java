/*
 * A retry action for a failed request in SubscriptionEnableObserver. It calls cancelProgram with
 * the activity, button and program stored in that observer.
 */
package app.downloads.ui;

import com.almevik.trainnr.member.view.settings.ManageSubscriptionActivityKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SubscriptionEnableAction extends Lambda<Unit> implements Function0<Unit> {
    public final SubscriptionEnableObserver state;

    public SubscriptionEnableAction(SubscriptionEnableObserver subscriptionEnableObserver) {
        super(0);
        this.state = subscriptionEnableObserver;
    }

    @Override
    public Unit invoke() {
        SubscriptionEnableObserver subscriptionEnableObserver = this.state;
        // The arguments are read from the observer when the retry runs, so they are the same ones
        // the original request used.
        ManageSubscriptionActivityKt.cancelProgram(subscriptionEnableObserver.activity, subscriptionEnableObserver.button, subscriptionEnableObserver.item);
        return Unit.INSTANCE;
    }
}

/*
 * A retry action for a failed subscription-disable request. It calls cancelPackage again with the
 * activity, button and program stored in the observer that created it.
 */
package app.downloads.ui;

import com.almevik.trainnr.member.view.settings.ManageSubscriptionActivityKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SubscriptionDisableAction extends Lambda<Unit> implements Function0<Unit> {
    public final SubscriptionDisableObserver state;

    public SubscriptionDisableAction(SubscriptionDisableObserver subscriptionDisableObserver) {
        super(0);
        this.state = subscriptionDisableObserver;
    }

    @Override
    public Unit invoke() {
        SubscriptionDisableObserver subscriptionDisableObserver = this.state;
        // The arguments are read from the observer when the retry runs, so they are the same ones
        // the original request used.
        ManageSubscriptionActivityKt.cancelPackage(subscriptionDisableObserver.activity, subscriptionDisableObserver.button, subscriptionDisableObserver.item);
        return Unit.INSTANCE;
    }
}

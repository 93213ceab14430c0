/*
 * No-argument retry callback that asks the discard activity's feedback view model to load the
 * discard reasons again for that same activity, then returns Unit; DiscardStateObserver passes it
 * to the network-error prompt.
 */
package app.base.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.almevik.trainnr.member.view.common.ExerciseDiscardActivity;

public final class DiscardAction extends Lambda<Unit> implements Function0<Unit> {
    public final DiscardStateObserver observer;

    public DiscardAction(DiscardStateObserver discardStateObserver) {
        super(0);
        this.observer = discardStateObserver;
    }

    @Override
    public Unit invoke() {
        this.observer.activity.getFeedBackVM().loadDiscardReasons(this.observer.activity);
        return Unit.INSTANCE;
    }
}

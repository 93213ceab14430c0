/*
 * Runs when the result dialog's button is pressed: it looks up the discard screen through the
 * observer at that moment and either finishes it or fires the discard listener again.
 */
package unnamed;

import com.almevik.trainnr.member.view.common.ExerciseDiscardActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.base.ui.DiscardFeedbackObserver;

/**
 * Dialog action of the discard screen's submit result: 0 closes the screen after the success
 * dialog, 1 (network error dialog) saves and sends the chosen reasons again.
 */
public final class DiscardFeedbackAction extends Lambda<Unit> implements Function0<Unit> {
    public final int mode;
    public final DiscardFeedbackObserver observer;

    @Override
    public Unit invoke() {
        ExerciseDiscardActivity activity = this.observer.activity;
        // Only 0 finishes the screen; every other mode, not just 1, takes the resend path.
        if (this.mode == 0) {
            activity.finish();
        } else {
            // A new listener is built for each retry and clicked with a null view, so its kind-1
            // path must not read the view.
            new DiscardClickListener(1, activity).onClick(null);
        }
        return Unit.INSTANCE;
    }

    public DiscardFeedbackAction(int mode, DiscardFeedbackObserver observer) {
        // Arity 0 matches Function0, and invoke returns Unit.INSTANCE because Kotlin callers
        // expect a Unit value.
        super(0);
        this.mode = mode;
        this.observer = observer;
    }
}

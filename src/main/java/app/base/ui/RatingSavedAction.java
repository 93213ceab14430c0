/*
 * A no-argument callback that holds a RatingSubmitAction; invoking it follows that action's chain
 * to its listener's activity and finishes it, returning Unit so Kotlin code can call it as a () ->
 * Unit.
 */
package app.base.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs when the dialog confirming an offline program rating is closed: the feedback screen is
 * done and closes.
 */
public final class RatingSavedAction extends Lambda<Unit> implements Function0<Unit> {
    public final RatingSubmitAction submitAction;

    @Override
    public Unit invoke() {
        submitAction.action.listener.activity.finish();
        return Unit.INSTANCE;
    }

    public RatingSavedAction(RatingSubmitAction submitAction) {
        super(0);
        this.submitAction = submitAction;
    }
}

/*
 * Kotlin no-argument callback that closes the program screen owned by a ProgramWorkoutsObserver
 * when invoked.
 */
package app.program.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FinishActivityAction extends Lambda implements Function0 {

    public final ProgramWorkoutsObserver owner;

    public FinishActivityAction(ProgramWorkoutsObserver o) {
        super(0);
        this.owner = o;
    }

    @Override
    public Object invoke() {
        this.owner.activity.finish();
        // Returns Unit because the Function0 contract needs a value.
        return Unit.INSTANCE;
    }
}

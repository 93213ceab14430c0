/*
 * A no-argument Kotlin function object that, when invoked, calls onProgramDetail on the observer's
 * fragment with the observer's argument and returns Unit.
 */
package app.bradeto;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OuterCallAction extends Lambda<Unit> implements Function0<Unit> {

    public final BradeToFragment.ActionObserver code;


    public OuterCallAction(BradeToFragment.ActionObserver code) {
        super(0);
        this.code = code;

    }

    @Override
    public Unit invoke() {
        this.code.fragment.onProgramDetail(this.code.argument);
        return Unit.INSTANCE;
    }
}

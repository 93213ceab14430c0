/*
 * Zero-argument Kotlin lambda that reruns the exercise fetch for the activity held by an
 * ExercisesHolder and returns Unit, so it can be passed where a Function0 callback is expected.
 */
package app.program.ui;

import com.almevik.trainnr.member.view.program.ExercisesActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ExercisesRefreshAction extends Lambda implements Function0 {
    public final ExercisesActivity.ExercisesHolder owner;

    public ExercisesRefreshAction(ExercisesActivity.ExercisesHolder owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        ExercisesActivity.fetchExercisesFor(this.owner.activity);
        return Unit.INSTANCE;
    }
}

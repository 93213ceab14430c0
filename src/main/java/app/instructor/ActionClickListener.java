/*
 * Opens the exercise player for one link when the attached view is clicked. The owner supplies the
 * instructor activity. The link is the only caller-chosen field of an Exercise whose other
 * constructor arguments are fixed, and the exercise is wrapped in an ExercisesList(null, 1) before
 * being played.
 */
package app.instructor;

import android.view.View;

import app.course.model.Exercise;
import app.course.model.ExercisesList;
import app.base.ui.BaseActivity;

public final class ActionClickListener implements View.OnClickListener {
    public final InstructorProfileObserver owner;
    public final String link;

    public ActionClickListener(InstructorProfileObserver observer, String _link) {
        owner = observer;
        link = _link;
    }

    @Override
    public final void onClick(View view) {
        owner.getInstructorActivity().playExercise(
                new Exercise(0, Integer.valueOf(0), "", "", 0, link, "", Integer.valueOf(1), 0, false, false, null,
                null, null, null, false, false, false, true, 0, 0, false, null, null, null, 0, 0, 0, false, 0, false,
                null, true, -4456960, 0), new ExercisesList(null, 1), false, 1, false, null, null, -1, -1, false, false, false, false, 0f, null, false);
    }

}

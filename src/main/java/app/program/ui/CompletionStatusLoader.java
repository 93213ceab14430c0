/*
 * An immutable pair of the program screen and a Workout, both fixed at construction. A retry reads
 * them to send the same request again; the field named notification holds that workout.
 */
package app.program.ui;

import app.course.model.Workout;

import com.almevik.trainnr.member.view.program.ProgramActivity;

/**
 * A workout's completion-status request on the program screen: the screen that sent it and the
 * workout it was sent for, so that a retry (RetryLoadAction) can send it again.
 */
public final class CompletionStatusLoader {
    public final ProgramActivity componentActivity;
    public final Workout notification;

    public CompletionStatusLoader(ProgramActivity componentActivity, Workout notification) {
        this.componentActivity = componentActivity;
        this.notification = notification;
    }
}

/*
 * Process-wide static slots for a workout list and count, initially null and 0.
 */
package app.sync;

import app.course.model.Workout;

import java.util.List;

public final class WorkoutState {

    public static int workoutCount;

    public static List<Workout> workouts;
}

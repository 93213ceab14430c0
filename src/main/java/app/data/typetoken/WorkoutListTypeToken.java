/*
 * Captures List<? extends Workout>, the same type WorkoutItemListTypeToken supplies.
 */
package app.data.typetoken;

import com.google.common.reflect.TypeToken;

import app.course.model.Workout;

import java.util.List;

public final class WorkoutListTypeToken extends TypeToken<List<? extends Workout>> {
}

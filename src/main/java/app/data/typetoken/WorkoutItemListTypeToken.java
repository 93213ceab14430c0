/*
 * Captures List<? extends Workout>; JsonConverters.parseWorkoutList uses it with Gson.
 */
package app.data.typetoken;

import com.google.common.reflect.TypeToken;

import app.course.model.Workout;

import java.util.List;

public final class WorkoutItemListTypeToken extends TypeToken<List<? extends Workout>> {}

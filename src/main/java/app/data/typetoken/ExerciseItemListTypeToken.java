/*
 * Captures List<CircuitSchedule>; findCircuitDetails uses it to parse stored schedule JSON.
 */
package app.data.typetoken;

import com.google.common.reflect.TypeToken;

import app.course.model.CircuitSchedule;

import java.util.List;

public final class ExerciseItemListTypeToken extends TypeToken<List<CircuitSchedule>> {}

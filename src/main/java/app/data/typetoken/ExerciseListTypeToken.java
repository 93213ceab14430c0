/*
 * Captures List<CircuitSchedule>; CircuitDetailsDaoImpl uses it when serializing circuit schedules
 * to JSON.
 */
package app.data.typetoken;

import com.google.common.reflect.TypeToken;

import app.course.model.CircuitSchedule;

import java.util.List;

public final class ExerciseListTypeToken extends TypeToken<List<CircuitSchedule>> {}

/*
 * Captures the generic type List<Exercise> so it survives erasure at runtime.
 */
package app.data.typetoken;

import com.google.common.reflect.TypeToken;

import app.course.model.Exercise;

import java.util.List;

public final class ScheduleItemListTypeToken extends TypeToken<List<Exercise>> {}

/*
 * Captures List<Exercise>, the same type ScheduleItemListTypeToken exposes through getType().
 */
package app.data.typetoken;

import com.google.common.reflect.TypeToken;

import app.course.model.Exercise;

import java.util.List;

public final class ScheduleListTypeToken extends TypeToken<List<Exercise>> {}

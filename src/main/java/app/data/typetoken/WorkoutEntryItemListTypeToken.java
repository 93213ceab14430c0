/*
 * Captures List<WorkoutScheduleToSync>; JsonConverters.parseScheduleList passes it to Gson when
 * parsing.
 */
package app.data.typetoken;

import com.google.common.reflect.TypeToken;

import app.sync.model.WorkoutScheduleToSync;

import java.util.List;

public final class WorkoutEntryItemListTypeToken extends TypeToken<List<WorkoutScheduleToSync>> {}

/*
 * Captures List<WorkoutScheduleToSync> at runtime, matching the type of
 * WorkoutEntryItemListTypeToken exactly.
 */
package app.data.typetoken;

import com.google.common.reflect.TypeToken;

import app.sync.model.WorkoutScheduleToSync;

import java.util.List;

public final class WorkoutEntryListTypeToken extends TypeToken<List<WorkoutScheduleToSync>> {}

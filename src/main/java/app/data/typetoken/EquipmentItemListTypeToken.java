/*
 * Captures List<? extends Equipment>; JsonConverters.parseEquipmentList hands this type to Gson.
 */
package app.data.typetoken;

import com.google.common.reflect.TypeToken;

import app.course.model.Equipment;

import java.util.List;

public final class EquipmentItemListTypeToken extends TypeToken<List<? extends Equipment>> {
}

/*
 * Captures List<? extends Equipment>, the same type EquipmentItemListTypeToken supplies.
 */
package app.data.typetoken;

import com.google.common.reflect.TypeToken;

import app.course.model.Equipment;

import java.util.List;

public final class EquipmentListTypeToken extends TypeToken<List<? extends Equipment>> {}

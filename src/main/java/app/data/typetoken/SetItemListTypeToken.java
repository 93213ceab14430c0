/*
 * Captures List<Packages>; JsonConverters.parseSetList uses its type when parsing with Gson.
 */
package app.data.typetoken;

import com.google.common.reflect.TypeToken;

import app.course.model.Packages;

import java.util.List;

public final class SetItemListTypeToken extends TypeToken<List<Packages>> {}

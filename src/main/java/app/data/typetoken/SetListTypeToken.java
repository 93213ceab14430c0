/*
 * Captures List<Packages>, identical to the type SetItemListTypeToken provides.
 */
package app.data.typetoken;

import com.google.common.reflect.TypeToken;

import app.course.model.Packages;

import java.util.List;

public final class SetListTypeToken extends TypeToken<List<Packages>> {}

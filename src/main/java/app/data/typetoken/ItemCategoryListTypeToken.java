/*
 * Captures List<AudioResponseView> at runtime, the same type as CategoryListTypeToken.
 */
package app.data.typetoken;

import com.google.common.reflect.TypeToken;

import app.course.model.AudioResponseView;

import java.util.List;

public final class ItemCategoryListTypeToken extends TypeToken<List<AudioResponseView>> {}

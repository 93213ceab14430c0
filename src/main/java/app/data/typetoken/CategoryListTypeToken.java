/*
 * Captures List<AudioResponseView> as a runtime Type that getType() returns.
 */
package app.data.typetoken;

import com.google.common.reflect.TypeToken;

import app.course.model.AudioResponseView;

import java.util.List;

public final class CategoryListTypeToken extends TypeToken<List<AudioResponseView>> {}

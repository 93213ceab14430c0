/*
 * Captures PlatformType, the same type PlatformTypeInfoToken supplies through getType().
 */
package app.data.typetoken;

import com.google.common.reflect.TypeToken;

import app.course.model.PlatformType;

public final class PlatformTypeToken extends TypeToken<PlatformType> {}

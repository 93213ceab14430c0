/*
 * Captures PlatformType; JsonConverters.parsePlatformType hands its type to Gson.
 */
package app.data.typetoken;

import com.google.common.reflect.TypeToken;

import app.course.model.PlatformType;

public final class PlatformTypeInfoToken extends TypeToken<PlatformType> {}

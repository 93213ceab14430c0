/*
 * A Gson TypeToken subclass that captures List of Country, so a JSON array can be read back as
 * that generic list.
 */
package app.profile.listeners;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import app.data.program.Country;

public final class InterestListTypeToken extends TypeToken<List<? extends Country>> {}

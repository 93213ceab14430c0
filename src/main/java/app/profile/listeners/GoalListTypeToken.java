/*
 * A Gson TypeToken subclass that captures the generic type List of Country, so Gson can rebuild
 * that list type.
 */
package app.profile.listeners;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import app.data.program.Country;

public final class GoalListTypeToken extends TypeToken<List<? extends Country>> {}

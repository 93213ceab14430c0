/*
 * Turns JSON strings into model objects, with one static method per target type. Each method
 * returns null at once for null input. Otherwise it builds a new Gson, takes the full generic Type
 * from a TypeToken subclass and parses through GsonInstrumentation.fromJson. No state is kept
 * between calls, and no Gson instance is reused.
 */
package app.data.typetoken;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import app.course.model.DiscountOffers;
import app.course.model.Equipment;
import app.course.model.Packages;
import app.course.model.PlatformType;
import app.course.model.Workout;
import app.sync.model.WorkoutScheduleToSync;

import java.lang.reflect.Type;
import java.util.List;

public final class JsonConverters {

    /**
     * The Type from WorkoutEntryItemListTypeToken keeps the element type. List elements therefore
     * come back as WorkoutScheduleToSync objects, not generic maps.
     */
    public static final List<WorkoutScheduleToSync> parseScheduleList(String json) {
        if (json == null) {
            return null;
        }
        Gson gson = new Gson();

        Type type = new WorkoutEntryItemListTypeToken().getType();
        List<WorkoutScheduleToSync> categories = GsonInstrumentation.fromJson(gson, json, type);
        return categories;
    }


    /**
     * Parses with the List<? extends Workout> type from WorkoutItemListTypeToken and returns the
     * result as a List<Workout>.
     */
    public static final List<Workout> parseWorkoutList(String json) {
        if (json == null) {
            return null;
        }
        Gson gson = new Gson();

        Type type = new WorkoutItemListTypeToken().getType();
        List<Workout> results = GsonInstrumentation.fromJson(gson, json, type);
        return results;
    }


    /**
     * Expects a single JSON object, not an array. Gson raises a syntax error when the text's shape
     * does not match PlatformType.
     */
    public static final PlatformType parsePlatformType(String json) {
        if (json == null) {
            return null;
        }
        Gson gson = new Gson();

        Type type = new PlatformTypeInfoToken().getType();
        PlatformType categories = GsonInstrumentation.fromJson(gson, json, type);
        return categories;
    }


    /**
     * Parses a JSON array into a List<Packages>, using the element type captured by
     * SetItemListTypeToken.
     */
    public static final List<Packages> parseSetList(String json) {
        if (json == null) {
            return null;
        }
        Gson gson = new Gson();

        Type type = new SetItemListTypeToken().getType();
        List<Packages> categories = GsonInstrumentation.fromJson(gson, json, type);
        return categories;
    }


    public static final List<Equipment> parseEquipmentList(String json) {
        if (json == null) {
            return null;
        }
        Gson gson = new Gson();

        Type type = new EquipmentItemListTypeToken().getType();
        List<Equipment> categories = GsonInstrumentation.fromJson(gson, json, type);
        return categories;
    }


    /**
     * Only null is short-circuited. Any other text, well formed or not, goes to Gson, which throws
     * on malformed JSON.
     */
    public static final DiscountOffers parseDiscountOffers(String json) {
        if (json == null) {
            return null;
        }
        Gson gson = new Gson();

        Type type = new OffersTypeToken().getType();
        DiscountOffers discountOffers = GsonInstrumentation.fromJson(gson, json, type);
        return discountOffers;
    }
}

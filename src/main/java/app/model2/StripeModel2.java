/*
 * Base class for models that print themselves as JSON. A single static Gson instance serializes
 * the whole object, and toString wraps that output with the class name, the identity hash and an
 * id field when one can be read.
 */
package app.model2;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.stripe.model.EventDataDeserializer;

import java.lang.reflect.Field;

@Instrumented
public abstract class StripeModel2 {

    /**
     * Shared by every subclass. It writes null fields, uses lower_case_with_underscores keys and
     * pretty printing, and routes Source values through EventDataDeserializer.
     */
    public static final Gson gson = new GsonBuilder()
            .setPrettyPrinting()
            .serializeNulls()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .registerTypeAdapter(Source.class, new EventDataDeserializer())
            .create();

    @Override
    public String toString() {
        Object id;
        try {
            // getDeclaredField searches only the runtime class itself. An inherited id, an absent
            // one, or one this code cannot access all fall back to "", so a Customer prints like
            // <app.model2.Customer@123 id=> JSON: {}.
            Field field = getClass().getDeclaredField("id");
            id = field.get(this);
        } catch (SecurityException | NoSuchFieldException | IllegalArgumentException | IllegalAccessException ignored) {
            id = "";
        }

        return String.format("<%s@%s id=%s> JSON: %s",
                getClass().getName(),
                System.identityHashCode(this),
                id,
                gson.toJson(this));
    }

}

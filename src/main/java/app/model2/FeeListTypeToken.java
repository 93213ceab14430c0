/*
 * Gson TypeToken subclass that captures the type List<Fee>; its constructor ignores the
 * deserializer argument it is given.
 */
package app.model2;

import com.google.gson.reflect.TypeToken;
import com.stripe.model.ChargeRefundCollectionDeserializer;

import java.util.List;

public class FeeListTypeToken extends TypeToken<List<Fee>> {

    public FeeListTypeToken(ChargeRefundCollectionDeserializer deserializer) {
    }
}

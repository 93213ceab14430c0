/*
 * Empty StripeModel2 subclass; the shared Gson has EventDataDeserializer registered for this type.
 */
package app.model2;

public class Source extends StripeModel2 {
}

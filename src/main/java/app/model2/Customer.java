/*
 * Empty StripeModel2 subclass; it inherits the JSON-printing toString and the shared Gson
 * instance.
 */
package app.model2;

public class Customer extends StripeModel2 {
}

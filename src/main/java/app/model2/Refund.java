/*
 * Empty Subscription subclass with no fields or methods added.
 */
package app.model2;

public class Refund extends Subscription {
}

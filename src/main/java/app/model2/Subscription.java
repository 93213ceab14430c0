/*
 * Empty BaseModel subclass that serves as the parent of Balance, FeeSummary, Hold and Refund.
 */
package app.model2;

import app.ssl.BaseModel;

public class Subscription extends BaseModel{
}

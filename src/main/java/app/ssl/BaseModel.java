package app.ssl;

import app.model2.StripeModel2;

/**
 * Common base of the app.model2 resource models; their JSON toString and the shared Gson come
 * from StripeModel2.
 */
public abstract class BaseModel extends StripeModel2 {

}

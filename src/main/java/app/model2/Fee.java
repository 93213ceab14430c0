/*
 * Empty BaseModel subclass, used as the element type of FeeList and FeeListTypeToken.
 */
package app.model2;

import app.ssl.BaseModel;

public class Fee extends BaseModel {
}

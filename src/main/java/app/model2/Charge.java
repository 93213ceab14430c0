/*
 * Empty BaseModel subclass that adds no fields or behavior.
 */
package app.model2;

import app.ssl.BaseModel;

public class Charge extends BaseModel {

}

/*
 * Empty BaseModel subclass; all of its behavior is inherited.
 */
package app.model2;

import app.ssl.BaseModel;

public class OrderList extends BaseModel {

}

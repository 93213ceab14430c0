/*
 * Empty BaseModel subclass; it declares no members, so all its behavior comes from BaseModel.
 */
package app.model2;

import app.ssl.BaseModel;

public class AccountList extends BaseModel {

}

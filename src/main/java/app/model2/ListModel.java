/*
 * Abstract generic BaseModel whose element type must itself extend BaseModel; it declares no
 * members.
 */
package app.model2;

import app.ssl.BaseModel;

public abstract class ListModel<T extends BaseModel> extends BaseModel {

}

/*
 * Empty BaseModel subclass, used as the element type of TransferList.
 */
package app.model2;

import app.ssl.BaseModel;

public class TransferItem extends BaseModel {

}

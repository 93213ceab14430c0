/*
 * Contract for turning a wrapped GenericResponseModel response into a Resource of the caller's
 * response type.
 */
package app.webservice;

import app.model.GenericResponseModel;

public interface ResultTransformer<ResponseType> {
    Resource<ResponseType> transform(ResponseWrapper<GenericResponseModel> result);
}

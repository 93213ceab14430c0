/*
 * Retrofit endpoints for deleting an account: one lists the deletion reasons, the other sends the
 * chosen ones in a request body.
 */
package app.api;

import app.model.GenericResponseModel;
import app.data.request.DeleteReasonsRequest;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;

public interface AccountDeleteApi {

    @GET("/v1/delete/getDeleteReasons")
    Call<GenericResponseModel> getDeleteReasons();

    @HTTP(path = "/v1/delete/deleteMemberAccount", method = "DELETE", hasBody = true)
    Call<GenericResponseModel> deleteAccount(@Body DeleteReasonsRequest data);
}

/*
 * A single call that posts a ResetPasswordDetails body to reset a password, using a path relative
 * to the base URL.
 */
package app.api;

import app.model.GenericResponseModel;
import app.data.request.ResetPasswordDetails;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PasswordApi {

	@POST("v1/user/resetPassword")
	public Call<GenericResponseModel> resetPassword(@Body ResetPasswordDetails resetPasswordDetails);


}

/*
 * Registers and removes the device's push token; both calls send the same UpdateFCMTokenRequest
 * body.
 */
package app.api;

import app.model.GenericResponseModel;
import app.data.request.UpdateFCMTokenRequest;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HTTP;
import retrofit2.http.POST;

public interface FcmTokenApi {
	
	/**
	 * This path has no leading slash, so Retrofit resolves it against the base URL's path, while
	 * the removal path starts at the host root.
	 */
	@POST("v1/user/common/updateFcmToken")
	Call<GenericResponseModel> updateFcmToken(@Body UpdateFCMTokenRequest updateFCMTokenRequest);

	@HTTP(path = "/v1/user/common/removeFcmToken", method = "DELETE", hasBody = true)
	public Call<GenericResponseModel> removeFcmToken(@Body UpdateFCMTokenRequest updateFCMTokenRequest);
}

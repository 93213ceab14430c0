/*
 * Sign-in calls for email and password, Google and Facebook, plus password recovery, app config
 * and a rest-duration lookup. Three calls share the FacebookLoginData body: sign-in, profile id
 * validation, and login with an email the user typed. Paths mix base-relative and host-root forms.
 */
package app.api;

import app.model.GenericResponseModel;
import app.data.request.AppConfigRequest;
import app.data.request.FacebookLoginData;
import app.data.request.GoogleLoginData;
import app.data.request.LoginFormData;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface SocialLoginApi {

	@GET("v1/exercise/getRestDuration")
	public Call<GenericResponseModel> getExerciseRestDuration();

	@POST("v1/social/postGoogleSignIn")
	public Call<GenericResponseModel> postGoogleSignIn(@Body GoogleLoginData data);

	@POST("v1/social/postFacebookSignIn")
	public Call<GenericResponseModel> postFacebookSignIn(@Body FacebookLoginData data);

	@POST("v1/user/login")
	public Call<GenericResponseModel> login(@Body LoginFormData data);

	@POST("/v1/social/validateFbUserProfileId")
	Call<GenericResponseModel> validateFbUserProfileId(@Body FacebookLoginData data);

	@POST("/v1/social/validateAndLoginUsingUserEnteredEmail")
	Call<GenericResponseModel> validateAndLoginUsingEmail(@Body FacebookLoginData data);

	/**
	 * Email and role go in the query string of a GET, so they appear in the request URL.
	 */
	@GET("v1/user/forgotPassword")
	Call<GenericResponseModel> forgotPassword(@Query("email") String emailAddress, @Query("role") String role);

	/**
	 * Configuration is read through a POST so that an AppConfigRequest body can be sent.
	 */
	@POST("v1/onboard/getAppConfigData")
	Call<GenericResponseModel> getAppConfigData(@Body AppConfigRequest data);
}

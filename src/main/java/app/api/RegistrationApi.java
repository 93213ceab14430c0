/*
 * Account creation calls, all POSTs with a request body and paths relative to the base URL. They
 * validate an email, register a user and check an OTP. Separate calls validate an email for social
 * login and authenticate a login while adding a role.
 */
package app.api;

import app.model.GenericResponseModel;
import app.data.request.CreateAccountFormData;
import app.data.request.LoginRequest;
import app.data.request.OtpVerificationModel;
import app.data.request.RegistrationFormData;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RegistrationApi {

	@POST("v1/user/validateEmail")
	public Call<GenericResponseModel> validateEmail(@Body CreateAccountFormData createAccountFormData);

	@POST("v1/user/register")
	public Call<GenericResponseModel> register(@Body RegistrationFormData registrationFormData);

	@POST("v1/user/validateOtp")
	public Call<GenericResponseModel> validateOtp(@Body OtpVerificationModel otpVerificationModel);

	@POST("v1/user/validateEmailForSocialLogin")
	public Call<GenericResponseModel> validateEmailForSocialLogin(@Body CreateAccountFormData createAccountFormData);

	/**
	 * Takes a LoginRequest body rather than the registration form types used by the other calls.
	 */
	@POST("v1/user/authenticateAndAddNewRole")
	public Call<GenericResponseModel> authenticateAndAddNewRole(@Body LoginRequest loginRequest);
}

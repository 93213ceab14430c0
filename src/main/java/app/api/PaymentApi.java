/*
 * Retrofit endpoints for paid program subscriptions. Purchases start either from a saved payment
 * profile (PaymentProfileRequest) or from card form data (PaymentFormRequest), each in recurring
 * and one-time forms. Other calls cancel subscriptions, list saved cards, countries and program
 * offers, and save a payment method. Every call returns the same GenericResponseModel wrapper, so
 * these signatures don't fix the payload type.
 */
package app.api;

import app.model.GenericResponseModel;
import payment.request.PaymentFormRequest;
import payment.request.PaymentProfileRequest;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PaymentApi {

	/**
	 * Cancellation is keyed by both program id and platform id, sent as query values.
	 */
	@POST("/v1/member/cancelRecurringProgramSubscription")
	Call<GenericResponseModel>cancelRecurringSubscription(@Query("programId") int programId, @Query("platformId") int platformId);

	@GET("/v1/payment/stripe/cancelStripeSubscription")
	Call<GenericResponseModel>cancelStripeSubscription(@Query("programId") int programId, @Query("platformId") int platformId);

	@POST("v1/member/initiateRecurringProgramSubscriptionUsingPaymentProfile")
	Call<GenericResponseModel>initiateRecurringSubscriptionWithPaymentProfile(@Body PaymentProfileRequest data);

	@POST("v1/member/initiateOneTimeProgramSubscriptionUsingPaymentProfile")
	Call<GenericResponseModel>initiateOneTimeSubscriptionWithPaymentProfile(@Body PaymentProfileRequest data);

	@POST("v1/member/initiateRecurringSubscriptionByCard")
	Call<GenericResponseModel>initiateRecurringSubscriptionByCard(@Body PaymentFormRequest data);

	@POST("v1/member/initiateOneTimeProgramSubscriptionUsingCard")
	Call<GenericResponseModel>initiateOneTimeSubscriptionWithCard(@Body PaymentFormRequest data);

	/**
	 * Shares the PaymentFormRequest body with the card subscription calls.
	 */
	@POST("/v1/payment/stripe/createCustomerAndDoPaymentInStripe")
	Call<GenericResponseModel>createCustomerAndPay(@Body PaymentFormRequest data);

	@GET("/v1/payment/stripe/getUserSavedCards")
	Call<GenericResponseModel>getUserSavedCards();

	@GET("v1/discounts/getProgramOffers")
	Call<GenericResponseModel>getProgramOffers(@Query("programId") int programId);

	@GET("/v1/payment/getCustomerSavedCardData")
	Call<GenericResponseModel>getSavedCardData();

	@GET("/v1/member/getCountriesList")
	Call<GenericResponseModel>getCountriesList();

	/**
	 * The payment method id is passed in the query string, not in a body.
	 */
	@POST("/v1/payment/stripe/saveCustomerAndPaymentMethod")
	public Call<GenericResponseModel> saveCustomerAndPaymentMethod(@Query("paymentMethodId") String strPaymentMethodId);

	/**
	 * Package cancellation takes a subscription package id instead of a program id, along with the
	 * platform id.
	 */
	@GET("/v1/payment/stripe/subscriptionPackage/cancelStripeSubscription")
	public Call<GenericResponseModel> cancelSubscriptionPackage(@Query("subscriptionPackageId") int subscriptionPackageId, @Query("platformId") int platformId);
}

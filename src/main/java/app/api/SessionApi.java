/*
 * Logout through a parameterless GET and support-ticket creation that posts a CreateTicketRequest
 * body; both paths are relative to the base URL.
 */
package app.api;

import app.model.GenericResponseModel;
import app.data.request.CreateTicketRequest;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface SessionApi {

	@GET("v1/logout")
	Call<GenericResponseModel> logout();

	@POST("v1/zenDesk/createZenDeskTicket")
	public Call<GenericResponseModel> createZenDeskTicket(@Body CreateTicketRequest createTicketRequest);
}

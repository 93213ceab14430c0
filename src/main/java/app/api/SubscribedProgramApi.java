/*
 * Lists a member's subscribed programs, pages the member's programs by status and name, and resets
 * a program's completion.
 */
package app.api;

import app.model.GenericResponseModel;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface SubscribedProgramApi {
	
	@GET("/v1/member/getSubscribedProgramsList")
	Call<GenericResponseModel>getSubscribedProgramsList(@Query("isAllSubscriptionType") boolean isAllProgram);

	/**
	 * Pages by pageNo and pageSize; a null subscriptionStatus or searchName is left out of the
	 * query.
	 */
	@GET("/v1/member/program/myPrograms")
	Call<GenericResponseModel>getBradeTo(@Query("subscriptionStatus") String subscriptionStatus, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("searchName") String searchName);

	@PUT("/v1/member/program/resetProgramCompletion")
	public Call<GenericResponseModel> resetProgramCompletion(@Query("programId") int programId);
}

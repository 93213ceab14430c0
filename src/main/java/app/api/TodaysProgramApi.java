/*
 * A single parameterless GET for the member's programs for today.
 */
package app.api;

import app.model.GenericResponseModel;
import retrofit2.Call;
import retrofit2.http.GET;

public interface TodaysProgramApi {
	
	@GET("/v1/member/program/todaysPrograms")
	Call<GenericResponseModel>getTodaysPrograms();
}

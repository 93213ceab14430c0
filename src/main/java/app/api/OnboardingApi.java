/*
 * Onboarding lookups: program types, expertise levels for chosen program types, goals for chosen
 * types and levels, and saving the user with chosen goals. Each POST carries a list of selections
 * as its body.
 */
package app.api;

import app.model.GenericResponseModel;
import app.data.request.ListOfSelectedExpertise;
import app.data.request.ListOfSelectedGoals;
import app.data.request.ListOfSelectedProgramTypes;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface OnboardingApi {
	
	@GET("/v1/onboard/getProgramTypes")
	Call<GenericResponseModel>getProgramTypes();
	
	@POST("v1/onboard/getExpertiseLevelsOnProgramType")
	Call<GenericResponseModel>getExpertiseLevels(@Body ListOfSelectedProgramTypes data);
	
	@POST("v1/onboard/getGoalsOnTypeAndLevel")
	Call<GenericResponseModel>getGoalsOnTypeAndLevel(@Body ListOfSelectedExpertise data);
	
	@POST("v1/onboard/saveUserAndGoals")
	Call<GenericResponseModel>saveUserAndGoals(@Body ListOfSelectedGoals data);
}

/*
 * Fetches filter options for program and instructor listings through parameterless GETs; the all,
 * trending and recommended paths add /filter to the matching listing path.
 */
package app.api;

import app.model.GenericResponseModel;
import retrofit2.Call;
import retrofit2.http.GET;

public interface ProgramFilterApi {

    @GET("/v1/member/program/all/filter")
    Call<GenericResponseModel> getAllProgramsFilter();

    @GET("/v1/member/program/trending/filter")
    Call<GenericResponseModel> getTrendingProgramsFilter();

    @GET("/v1/member/program/recommended/filter")
    Call<GenericResponseModel> getRecommendedProgramsFilter();

    @GET("/v1/member/program/programsbyTypeFilter")
    Call<GenericResponseModel> getProgramsByTypeFilter();

    @GET("/v1/member/instructorFilter")
    Call<GenericResponseModel> getInstructorFilter();
}

/*
 * Retrofit endpoints for member feedback: lookups of feedback types and discard reasons, plus
 * calls that save a program rating, per-workout feedback or a workout discard reason.
 */
package app.api;

import app.model.GenericResponseModel;
import app.data.request.PostDiscardReasons;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface FeedbackApi {

    @GET("/v1/member/feedback/getFeedBackTypes")
    Call<GenericResponseModel> getFeedbackTypes();

    /**
     * The rating goes as a float query value on a PUT, so no body is sent.
     */
    @PUT("/v1/member/feedback/saveProgramRating")
    Call<GenericResponseModel> postProgramRating(@Query("programId") int programId, @Query("rating") float rating);

    /**
     * A workout is named by program id plus workout schedule id; the feedback type id is a long.
     */
    @POST("/v1/member/feedback/saveWorkoutFeedback")
    Call<GenericResponseModel> postWorkoutFeedback(@Query("programId") int programId, @Query("workoutScheduleId") int workoutScheduleId, @Query("feedbackTypeId") long feedbackTypeId);

    /**
     * Unlike the other paths here, this one is relative and resolves against the base URL's path.
     */
    @GET("v1/member/feedback/getDiscardReasons")
    Call<GenericResponseModel> getDiscardReasons();

    @POST("/v1/member/feedback/saveWorkoutDiscardReason")
    Call<GenericResponseModel> postWorkoutDiscardReason(@Body PostDiscardReasons data);
}

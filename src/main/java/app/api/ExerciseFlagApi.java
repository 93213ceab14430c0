/*
 * Retrofit endpoints for flagging an exercise: a GET lists the flagging reasons, and the POST
 * sends an exercise id and one reason id as query parameters.
 */
package app.api;

import app.model.GenericResponseModel;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ExerciseFlagApi {

    @POST("/v1/member/program/flagExercise")
    Call<GenericResponseModel> flagExercise(@Query("exerciseId") long exerciseId, @Query("reasonId") long reasonId);

    @GET("/v1/member/program/exerciseFlaggingReasons")
    Call<GenericResponseModel> getExerciseFlaggingReasons();
}

/*
 * Retrofit endpoints that create a challenge, read its status and change its workout count; every
 * argument goes as a query parameter, so no call sends a request body.
 */
package app.api;

import app.model.GenericResponseModel;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface ChallengeApi {

    @POST("/v1/challenge/createChallenge" )
    Call<GenericResponseModel> createChallenge(@Query("challengeType") String challengeType, @Query("numberOfWorkouts") int numberOfWorkouts);

    @GET("/v1/challenge/challengeStatus")
    Call<GenericResponseModel> getChallengeStatus(@Query("challengeType") String challengeType);

    /**
     * The challenge is addressed by its long id, and the new workout count is sent as an int.
     */
    @PUT("/v1/challenge/updateChallengeWorkouts")
    Call<GenericResponseModel> updateChallengeWorkouts(@Query("challengeId") long challengeId, @Query("numberOfWorkouts") int numberOfWorkouts);
}

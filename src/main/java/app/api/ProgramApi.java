/*
 * Retrofit endpoints for browsing programs, instructors and circuits, reporting workout progress
 * and starting a trial subscription. Listing calls page with pageNo and pageSize. The GET variants
 * filter through query values, while the PUT variants send a filter object as the body along with
 * a search query. Progress calls report a finished exercise, voice-over or rest activity, named by
 * program id plus workout schedule id and, where relevant, circuit schedule id.
 */
package app.api;

import app.model.GenericResponseModel;
import app.sync.model.ProgramSync;
import java.util.List;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface ProgramApi {

    /**
     * Same path as getTrendingProgramsByDuration; this variant sends no duration list or search
     * term.
     */
    @GET("/fw/v2/member/programs/trending")
    public Call<GenericResponseModel> getTrendingPrograms(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("isFeatured") boolean isFeatured);

    @GET("/fw/v2/circuit/detail")
    public Call<GenericResponseModel> getCircuitDetail(@Query("circuitId") int circuitId);

    /**
     * requestData is typed Object, so any value the converter can serialize is sent as the filter
     * body.
     */
    @PUT("/v1/member/program/trending")
    public Call<GenericResponseModel> searchTrendingPrograms(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Body Object requestData, @Query("search") String searchTitle);

    @PUT("/v1/member/program/recommended")
    public Call<GenericResponseModel> getRecommendedPrograms(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Body Object requestData, @Query("search") String searchTitle);

    /**
     * workoutScheduleId is a long here, while the circuit schedule and mapping ids are ints.
     */
    @POST("/v1/member/program/postVoiceOverInAudioCircuitCompletedStatus")
    public Call<GenericResponseModel> postVoiceOverCompletedStatus(@Query("programId") int programId, @Query("workoutScheduleId") long workoutScheduleId, @Query("circuitScheduleId") int circuitScheduleId, @Query("circuitAndVoiceOverMappingId") int circuitAndVoiceOverMappingId);

    @POST("/v1/member/program/postExerciseCompletedStatus")
    public Call<GenericResponseModel> postExerciseCompletedStatus(@Query("programId") int programId, @Query("workoutScheduleId") long workoutScheduleId, @Query("circuitScheduleId") int circuitScheduleId, @Query("exerciseScheduleId") int exerciseScheduleId);

    @GET("/fw/v2/member/instructors")
    public Call<GenericResponseModel> getFilteredInstructors(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("isFeatured") boolean isFeatured, @Query("programTypeIds") List<Long> programTypeIdList, @Query("search") String search);

    @POST("/v1/member/program/videoCacheSync")
    Call<GenericResponseModel> syncVideoCache(@Body ProgramSync data);

    /**
     * Adds repeated durationIdList values and a search term to the same trending path used by
     * getTrendingPrograms.
     */
    @GET("/fw/v2/member/programs/trending")
    Call<GenericResponseModel> getTrendingProgramsByDuration(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("isFeatured") boolean isFeatured, @Query("durationIdList") List<Long> durationIdList, @Query("search") String search);

    /**
     * Unlike the exercise and voice-over status calls, workoutScheduleId is an int here;
     * completionDate is sent as a long.
     */
    @POST("/v1/member/program/postRestActivityCompletedStatus")
    public Call<GenericResponseModel> postRestActivityCompletedStatus(@Query("programId") int programId, @Query("workoutScheduleId") int workoutScheduleId, @Query("completionDate") long completionDate);

    @POST("/v1/program/programPromoCompletionStatus")
    Call<GenericResponseModel> postProgramPromoCompletionStatus(@Query("programId") int programId);

    @GET("/v1/member/program/getWorkoutDetails")
    Call<GenericResponseModel> getWorkoutDetails(@Query("workoutId") long workoutId, @Query("workoutScheduleId") long workoutScheduleId);

    @GET("/fw/v2/member/program/featured/all")
    Call<GenericResponseModel> getFeaturedPrograms();

    @GET("/fw/v2/member/instructors")
    Call<GenericResponseModel> getInstructors(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("isFeatured") boolean isFeatured);

    @GET("/fw/v2/member/program")
    Call<GenericResponseModel> getProgram(@Query("programId") int programId);

    /**
     * programTypeId and search travel in the query, while the filter object goes as the body.
     */
    @PUT("/v1/member/program/getProgramsByType")
    Call<GenericResponseModel> getProgramsByType(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize,  @Query("programTypeId") int programTypeId, @Query("search") String search, @Body Object data);

    /**
     * A trial subscription takes program id and platform id, the same pair the paid cancellation
     * calls use.
     */
    @POST("/v1/member/subscribeProgramInTrialMode")
    Call<GenericResponseModel> subscribeProgramInTrialMode(@Query("programId") int programId, @Query("platformId") int platformId);

    /**
     * Both the filter body and the search term are sent; a null search is left out of the query.
     */
    @PUT("/v1/member/program/all")
    Call<GenericResponseModel> searchAllPrograms(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Body Object data, @Query("search") String searchTitle);
}

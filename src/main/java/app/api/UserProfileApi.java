/*
 * Profile and instructor-page endpoints. Profile and cover images are set by an image id rather
 * than file data, and removed through parameterless DELETEs. Other calls read and update the
 * profile, add a phone number, and update or look up program expertise and goals.
 */
package app.api;

import app.model.GenericResponseModel;
import app.data.request.AddPhoneNumber;
import app.data.request.GetGoalsForProgramTypeAndExpertiseLevel;
import app.data.request.UpdateInterestAndGoals;
import app.data.request.UpdateProfile;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface UserProfileApi {

	@GET("/v1/member/getUserProfile")
	public Call<GenericResponseModel> getProfile();

	@POST("/v1/member/updateUserProfile")
	public Call<GenericResponseModel> updateUserProfile(@Body UpdateProfile updateProfile);

	@GET("/v1/instructor/getGender")
	public Call<GenericResponseModel> getGender();

	/**
	 * Instructor lookups identify the instructor by a long user id; the program list is paged as
	 * well.
	 */
	@GET("/fw/v2/member/instructor")
	public Call<GenericResponseModel> getInstructor(@Query("userId") long userId);

	@GET("/fw/v2/member/instructor/program/all")
	public Call<GenericResponseModel> getInstructorPrograms(@Query("userId") long userId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

	/**
	 * Only the id of an already stored image is sent here; no file data travels with this call.
	 */
	@POST("/v1/user/uploadProfileImage")
	public Call<GenericResponseModel> uploadProfileImage(@Query("imageId") long imageId);

	@POST("/v1/user/uploadCoverImage")
	public Call<GenericResponseModel> uploadCoverImage(@Query("imageId") long imageId);

	@DELETE("/v1/instructor/removeProfileImage")
	public Call<GenericResponseModel> removeProfileImage();

	@DELETE("/v1/instructor/removeCoverImage")
	public Call<GenericResponseModel> removeCoverImage();

	@POST("/v1/user/postUserPhoneNumber")
	public Call<GenericResponseModel> postUserPhoneNumber(@Body AddPhoneNumber addPhoneNumber);

	@PUT("/v1/member/updateProgramExpertiseAndGoals")
	public Call<GenericResponseModel> updateProgramExpertiseAndGoals(@Body UpdateInterestAndGoals updateInterestAndGoals);

	/**
	 * A lookup sent as a PUT so that it can carry the program type and expertise level selection
	 * as a body.
	 */
	@PUT("/v1/member/getGoalsForProgramTypeAndExpertiseLevel")
	public Call<GenericResponseModel> fetchGoalsForExpertiseLevel(@Body GetGoalsForProgramTypeAndExpertiseLevel goalsForProgramTypeAndExpertiseLevel);
}

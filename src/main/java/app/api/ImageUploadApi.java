/*
 * A single multipart POST that uploads an image with a file part, a second part named "file", and
 * a type query value.
 */
package app.api;

import app.model.GenericResponseModel;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface ImageUploadApi {

	@Multipart
	@POST("/v1/image/uploadImage")
	public Call<GenericResponseModel> uploadImage(@Part MultipartBody.Part filePart, @Part("file") RequestBody description, @Query("type") String type);
}

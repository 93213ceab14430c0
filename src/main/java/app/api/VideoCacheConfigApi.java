/*
 * Reads and writes video caching settings on one path: GET fetches them and POST sends an
 * UpdateVideoCaching body.
 */
package app.api;

import app.model.GenericResponseModel;
import app.data.request.UpdateVideoCaching;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface VideoCacheConfigApi {
    @POST("/v1/videoCacheConfig")
    Call<GenericResponseModel> updateVideoCacheConfig(@Body UpdateVideoCaching data);

    @GET("/v1/videoCacheConfig")
    Call<GenericResponseModel> getVideoCacheConfig();
}

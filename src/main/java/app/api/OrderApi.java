/*
 * Reads a paged order history and the detail of one order, keyed by a string order id.
 */
package app.api;

import app.model.GenericResponseModel;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface OrderApi {
	
	/**
	 * The query name isAllSubscriptionType differs from the Java parameter name; only the
	 * annotation value reaches the server.
	 */
	@GET("/v1/order/getOrderHistory")
	Call<GenericResponseModel>getOrderHistory(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("isAllSubscriptionType") boolean isAllProgram);

	@POST("/v1/order/getOrderDetail")
	Call<GenericResponseModel>getOrderDetail(@Query("orderId") String orderId);
}

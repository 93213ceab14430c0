/*
 * Retrofit endpoints for member messaging. A recipient's conversation id is looked up, or a new
 * conversation is started with a first message. That conversation id then drives paged message
 * reads, sending, blocking and unblocking. Inbox listing and notifications stand on their own.
 */
package app.api;

import app.model.GenericResponseModel;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MessagingApi {
	
	@GET("/v1/messaging/getConversationId")
	Call<GenericResponseModel> getConversationId(@Query("recipientUserId") long recipientid);

	/**
	 * The message text goes as a query parameter, so Retrofit URL-encodes it into the request URL
	 * instead of a body.
	 */
	@POST("/v1/messaging/startConversation")
	Call<GenericResponseModel>startConversation(@Query("recipientUserId") long recipientUserId, @Query("messageContent") String conversationMsg);

	/**
	 * Messages are paged with pageNo and pageSize; the server decides where page numbering starts.
	 */
	@GET("/v1/messaging/getConversationMessages")
	Call<GenericResponseModel> getConversationMessages(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("conversationId") long conversationId);

	@POST("/v1/messaging/sendMessage")
	Call<GenericResponseModel> sendMessage(@Query("conversationId") long conversationId, @Query("messageContent") String messageContent);

	/**
	 * Retrofit leaves out a null search value, so a null search asks for an unfiltered inbox page.
	 */
	@GET("/v1/messaging/getInboxConversations")
	Call<GenericResponseModel> getInboxConversations(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("search") String search);

	@GET("/v1/messaging/notification")
	Call<GenericResponseModel> getNotifications();

	@POST("/v1/messaging/blockConversation")
	Call<GenericResponseModel> blockConversation(@Query("conversationId") long conversationId);

	@POST("/v1/messaging/unblockConversation")
	Call<GenericResponseModel> unblockConversation(@Query("conversationId") long conversationId);


}

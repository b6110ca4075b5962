package app.notification.api

import com.linecorp.renvizo.globalnotification.data.remote.request.MarkReadAllCounterRequest
import com.linecorp.renvizo.globalnotification.data.remote.response.GetCounterResponse
import com.linecorp.renvizo.globalnotification.data.remote.response.GetNotificationsResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The backend's global notifications of a channel: the list, read marks and the unread counter. */
interface GlobalNotificationApi {
    @GET("channels/{channel_id}/mobile/v1/notifications/counter")
    suspend fun getCounter(@Path("channel_id") channelId: String): GetCounterResponse

    @POST("channels/{channel_id}/mobile/v1/notifications/counter/read")
    suspend fun clearCounter(@Path("channel_id") channelId: String)

    /** A page of the newest notifications created before [before] (a createdAt), all of them if null. */
    @GET("channels/{channel_id}/mobile/v1/notifications")
    suspend fun getNotifications(
        @Path("channel_id") channelId: String,
        @Query("before") before: String?,
        @Query("limit") limit: Int,
    ): GetNotificationsResponse

    @POST("channels/{channel_id}/mobile/v1/notifications/{notification_id}/read")
    suspend fun markRead(@Path("channel_id") channelId: String, @Path("notification_id") notificationId: String)

    @POST("channels/{channel_id}/mobile/v1/notifications/read-all")
    suspend fun markReadAll(@Path("channel_id") channelId: String, @Body request: MarkReadAllCounterRequest)
}

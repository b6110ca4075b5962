/*
 * Retrofit endpoints that register or deregister a device's push token for a channel. Both suspend
 * calls POST the same request type to a path that contains the channel id, and both return
 * nothing.
 */
package push.notification

import com.linecorp.renvizo.core.network.model.settings.PushNotificationDeviceTokenRequest
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface PushNotificationDeviceTokenApi {

    @POST("channels/{channel_id}/mobile/v1/deregister")
    suspend fun deregisterDevice(@Path("channel_id") channelId: String, @Body request: PushNotificationDeviceTokenRequest)

    @POST("channels/{channel_id}/mobile/v1/register")
    suspend fun registerDevice(@Path("channel_id") channelId: String, @Body request: PushNotificationDeviceTokenRequest)

}

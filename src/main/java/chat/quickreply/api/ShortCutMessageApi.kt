/*
 * Retrofit declarations for a channel's shortcut messages: create from a request body, delete by
 * numeric id, and list all. Each is a suspend call under
 * channels/{channelId}/chat/v1/shortcut-messages, with the channel id filled into the path.
 */
package chat.quickreply.api

import com.linecorp.renvizo.chat.quickreply.data.remote.request.AddShortCutMessageRequest
import com.linecorp.renvizo.chat.quickreply.data.remote.response.ListShortCutMessagesResponse
import com.linecorp.renvizo.chat.quickreply.data.remote.response.ShortCutMessageResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface ShortCutMessageApi {

    @POST("channels/{channelId}/chat/v1/shortcut-messages")
    suspend fun createShortCutMessage(
        @Path("channelId") channelId: String,
        @Body req: AddShortCutMessageRequest
    ): ShortCutMessageResponse

    /**
     * No return type is declared, so the caller gets no response body. The Int id goes straight
     * into the path.
     */
    @DELETE("channels/{channelId}/chat/v1/shortcut-messages/{id}")
    suspend fun deleteShortCutMessage(
        @Path("channelId") channelId: String,
        @Path("id") id: Int
    )

    @GET("channels/{channelId}/chat/v1/shortcut-messages")
    suspend fun listShortCutMessages(
        @Path("channelId") channelId: String
    ): ListShortCutMessagesResponse
}

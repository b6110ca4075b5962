/*
 * Retrofit interface for a thread's chat endpoint. Both calls share one path built from channelId
 * and threadId: postMessage sends a PostMessageRequest as the request body, and fetchMessage reads
 * messages with a GET.
 */
package chat.api

import com.linecorp.renvizo.chat.data.remote.request.PostMessageRequest
import com.linecorp.renvizo.chat.data.remote.response.FetchMessageResponse
import com.linecorp.renvizo.chat.data.remote.response.PostMessageResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ChatMessageApi {

    @POST("channels/{channelId}/chat/v1/threads/{threadId}/chat")
    suspend fun postMessage(
        @Path("channelId") channelId: String,
        @Path("threadId") threadId: String,
        @Body message: PostMessageRequest
    ): PostMessageResponse

    /**
     * bucketId is a required non-null query parameter, so every fetch adds it to the URL.
     */
    @GET("channels/{channelId}/chat/v1/threads/{threadId}/chat")
    suspend fun fetchMessage(
        @Path("channelId") channelId: String,
        @Path("threadId") threadId: String,
        @Query("bucketId") bucketId: String,
    ): FetchMessageResponse
}

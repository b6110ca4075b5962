/*
 * Retrofit interface that uploads one multipart part to a thread's content path, built from
 * channelId and threadId, and reads the reply as a PostMessageResponse.
 */
package chat.api

import com.linecorp.renvizo.chat.data.remote.response.PostMessageResponse

import okhttp3.MultipartBody

import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface ContentUploadApi {

    @Multipart
    @POST("channels/{channelId}/chat/v1/threads/{threadId}/content")
    suspend fun uploadContent(
        @Path("channelId") channelId: String,
        @Path("threadId") threadId: String,
        @Part form: MultipartBody.Part,
    ): PostMessageResponse
}

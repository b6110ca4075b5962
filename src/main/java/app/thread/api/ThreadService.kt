/*
 * Declares the Retrofit endpoints for a channel's chat threads: listing threads, fetching one
 * thread, marking it read, and setting or clearing its spammer flag. Every call is a suspend
 * function, so it must run inside a coroutine, and every path is scoped by channelId.
 */
package app.thread.api

import com.linecorp.renvizo.thread.data.remote.response.FetchThreadResponse
import com.linecorp.renvizo.thread.data.remote.response.GetThreadResponse
import com.linecorp.renvizo.thread.data.remote.response.MarkThreadAsReadResponse

import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ThreadService {
    /**
     * Pages by time: timestamp__lte and timestamp__gte bound the window. Retrofit drops null query
     * values, so a null bound leaves that side open. lteTimestamp has no default, so callers must
     * pass it even when it is null. limit defaults to 20, and isSpammer is always sent.
     */
    @GET("channels/{channelId}/chat/v1/threads")
    suspend fun fetchThreads(
        @Path("channelId") channelId: String,
        @Query("timestamp__lte") lteTimestamp: Long?,
        @Query("timestamp__gte") gteTimestamp: Long? = null,
        @Query("limit") limit: Long? = 20,
        @Query("isSpammer") isSpammer: Boolean,
    ): FetchThreadResponse

    @GET("channels/{channelId}/chat/v1/threads/{threadId}")
    suspend fun getThread(
        @Path("channelId") channelId: String,
        @Path("threadId") threadId: String,
    ): GetThreadResponse

    @PUT("channels/{channelId}/chat/v1/threads/{threadId}/read")
    suspend fun markThreadAsRead(
        @Path("channelId") channelId: String,
        @Path("threadId") threadId: String,
    ): MarkThreadAsReadResponse

    /**
     * Both methods use the same path, with PUT setting the spammer mark and DELETE removing it;
     * neither declares a response type.
     */
    @PUT("channels/{channelId}/chat/v1/threads/{threadId}/spammer")
    suspend fun addSpammer(
        @Path("channelId") channelId: String,
        @Path("threadId") threadId: String,
    )

    @DELETE("channels/{channelId}/chat/v1/threads/{threadId}/spammer")
    suspend fun removeSpammer(
        @Path("channelId") channelId: String,
        @Path("threadId") threadId: String,
    )
}

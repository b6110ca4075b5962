package app.search.service

import com.linecorp.renvizo.thread.data.remote.response.FetchThreadResponse
import com.linecorp.renvizo.thread.search.data.remote.response.GetMostUsedTagsResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** Thread search: the channel's most used tags and the threads that match a query, a page at a time. */
interface SearchThreadService {
    @GET("channels/{channelId}/tags/v1/manual")
    suspend fun getMostUsedTags(
        @Path("channelId") channelId: String,
        @Query("sort") sort: String,
        @Query("size") size: Int,
    ): GetMostUsedTagsResponse

    @GET("channels/{channelId}/chat/v1/search/threads")
    suspend fun getSearchThreads(
        @Path("channelId") channelId: String,
        @Query("query", encoded = true) queryEncodedValue: String,
        @Query("size") size: Int?,
        @Query("from") from: Int?,
        @Query("widgetStatus") widgetStatus: String?,
        @Query("isSpammer") spamFilterEnabled: Boolean,
    ): FetchThreadResponse
}

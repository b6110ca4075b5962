/*
 * Thread search data access covers tag lookup, paged results and a per-channel flow of recent
 * searches. The three default methods only forward to the abstract ones, so an implementer
 * supplies just four methods.
 */
package app.search.repository

import androidx.paging.PagingData
import app.chat.thread.ThreadSummary
import com.linecorp.renvizo.thread.search.domain.model.GetMostUsedTagsDomainModel
import kotlinx.coroutines.flow.Flow
import spam.detection.SpamMode

/** Thread search: results paged from the backend, the channel's most used tags and its last three searches. */
interface SearchThreadRepository {
    suspend fun getMostUsedTags(channelId: String, sort: String, size: Int): GetMostUsedTagsDomainModel

    /**
     * Results come as a Flow of PagingData, so pages load as the collector asks for them rather
     * than in one call; query and widgetStatus may be null.
     */
    fun createSearchThreadResultPager(
        channelId: String,
        query: String?,
        widgetStatus: String?,
        pageSize: Int,
        category: SpamMode,
    ): Flow<PagingData<ThreadSummary>>

    fun getThreadRecentSearch(channelId: String): Flow<List<String>>

    suspend fun updateThreadRecentSearch(channelId: String, newSearchName: String)

    fun createRecentSearchPager(channelId: String, query: String?, widgetStatus: String?, pageSize: Int, category: SpamMode) =
        createSearchThreadResultPager(channelId, query, widgetStatus, pageSize, category)

    fun observeRecentSearches(channelId: String) = getThreadRecentSearch(channelId)

    suspend fun updateRecentSearch(channelId: String, newSearchName: String) = updateThreadRecentSearch(channelId, newSearchName)
}

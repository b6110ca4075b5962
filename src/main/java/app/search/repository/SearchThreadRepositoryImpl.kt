/*
 * Backs thread search by fetching most-used tags and paged search results from the search service,
 * converting responses into domain models. It also keeps each channel's recent search queries
 * through the DAO. The pager builds a paging source whose loader calls getSearchThreads with the
 * offset and size of each page, URL-encoding the query first. Recent searches are read as a flow
 * sorted newest first, and each update rewrites the channel's whole list.
 */
package app.search.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.chat.thread.ThreadSummary
import app.search.SearchThreadPagingSource
import app.search.recent.AbTestingDao
import app.search.recent.RecentSearch
import app.search.service.SearchThreadService
import com.linecorp.renvizo.thread.search.data.local.entity.SearchQuery
import com.linecorp.renvizo.thread.search.data.remote.response.toDomainModel
import com.linecorp.renvizo.thread.search.domain.model.GetMostUsedTagsDomainModel
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import spam.detection.SpamMode

internal class SearchThreadRepositoryImpl(
    private val searchThreadService: SearchThreadService,
    private val threadRecentSearchDao: AbTestingDao
) : SearchThreadRepository {

    override suspend fun getMostUsedTags(
        channelId: String,
        sort: String,
        size: Int
    ): GetMostUsedTagsDomainModel = searchThreadService.getMostUsedTags(channelId, sort, size)
        .toDomainModel()

    override fun createSearchThreadResultPager(channelId: String,
                                               query: String?,
                                               widgetStatus: String?,
                                               pageSize: Int,
                                               category: SpamMode
    ): Flow<PagingData<ThreadSummary>> {
        // With a prefetch distance of 5, the next page is requested when the user is within 5
        // items of the loaded end. Setting initialLoadSize to pageSize keeps the first load the
        // same size as later pages.
        return Pager<Int, ThreadSummary>(
            PagingConfig(
                pageSize = pageSize,
                prefetchDistance = 5,
                initialLoadSize = pageSize
            )
        ) {
            // Paging calls this factory for each new source, for example after a refresh, so every
            // source reuses the same query, widget status and category.
            SearchThreadPagingSource({ from, size ->
                getSearchThreads(channelId = channelId, query = query, size = size, from = from, widgetStatus = widgetStatus, category = category)
            })
        }.flow
    }

    override fun getThreadRecentSearch(channelId: String): Flow<List<String>> {
        // A missing record or a null query list yields an empty list; otherwise queries are
        // ordered by createdAt, newest first.
        return threadRecentSearchDao.get(channelId).map { recentSearch ->
            recentSearch?.queries?.sortedByDescending {
                it.createdAt
            }?.map {
                it.query
            } ?: emptyList()
        }
    }

    override suspend fun updateThreadRecentSearch(
        channelId: String,
        newSearchName: String
    ) {
        // Newest first, so the oldest entry is dropped when the list is full
        val recentSearch = threadRecentSearchDao.get(channelId).first()?.queries?.sortedByDescending {
            it.createdAt
        }?.toMutableList() ?: mutableListOf()
        // A repeated name is taken out and added back with a new timestamp, so it is never stored
        // twice and the list length stays the same.
        val query = recentSearch.find { it.query == newSearchName }
        if (query != null) {
            recentSearch.remove(query)
        } else {
            // This caps the list at three. Stored c, b, a plus a new d drops a, leaving c, b, d,
            // which reads as d, c, b once sorted by createdAt.
            if (recentSearch.size >= 3) {
                recentSearch.removeLast()
            }
        }
        recentSearch.add(SearchQuery(
            query = newSearchName,
            createdAt = System.currentTimeMillis()
        ))
        // The upsert replaces the channel's record with the full list, keyed by the channel id in
        // oaId.
        threadRecentSearchDao.upsert(RecentSearch(
            oaId = channelId,
            queries = recentSearch
        ))
    }

    companion object

    /**
     * A null query is encoded as an empty string. spamFilterEnabled is true only for
     * SpamMode.Spam, so a null category sends false.
     */
    private suspend fun getSearchThreads(channelId: String, query: String?, size: Int?, from: Int?, widgetStatus: String?, category: SpamMode?): List<ThreadSummary> {
        val queryEncodedValue: String = withContext(Dispatchers.IO) {
            URLEncoder.encode(query.orEmpty(), "UTF-8")
        }
        return searchThreadService.getSearchThreads(
            channelId = channelId,
            queryEncodedValue = queryEncodedValue,
            size = size,
            from = from,
            widgetStatus = widgetStatus,
            spamFilterEnabled = category == SpamMode.Spam
        ).data.map { it.toDomainModel() }
    }
}

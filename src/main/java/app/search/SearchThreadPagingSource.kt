/*
 * Loads thread search results by offset: each page key is the index of its first result, passed
 * with the load size to the fetch function. Pages only move forward, and a refresh restarts from
 * index zero. An empty first page is reported as an error, while an empty later page ends paging.
 */
package app.search

import android.content.res.Resources
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.chat.thread.ThreadSummary
import timber.log.Timber

internal class SearchThreadPagingSource(
    private val fetchSearchResult: suspend (startingFromIndex: Int, pageSize: Int) -> List<ThreadSummary>,
) : PagingSource<Int, ThreadSummary>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ThreadSummary> {
        return try {
            val startingFromIndex = params.key ?: DEFAULT_START_INDEX
            val pageSize = params.loadSize
            Timber.d("[Page Loading] startingFromIndex=$startingFromIndex with loadSize=$pageSize")
            val searchResultThreads = fetchSearchResult(startingFromIndex, pageSize)

            // Only an empty result at the start index is treated as no results at all.
            if (searchResultThreads.isEmpty() && startingFromIndex == DEFAULT_START_INDEX) {
                LoadResult.Error(throwable = Resources.NotFoundException("No results found!"))
            } else {
                Timber.d("[Page Loading] Fetch Success: Received ${searchResultThreads.size} search results")
                if (searchResultThreads.isEmpty()) {
                    return LoadResult.Page(
                        data = emptyList(),
                        prevKey = null,
                        nextKey = null,
                    )
                }
                // A short page marks the end; for example, start 20 and size 10 with 10 results
                // gives key 30, while 7 results gives null.
                val nextStartingIndex = when {
                    searchResultThreads.size < pageSize -> null
                    else -> startingFromIndex + searchResultThreads.size
                }
                Timber.d("[Page Loading] nextStartingIndex = $nextStartingIndex")
                LoadResult.Page(
                    data = searchResultThreads,
                    prevKey = null,
                    nextKey = nextStartingIndex,
                )
            }
        } catch (e: Exception) {
            Timber.e(e, "[Page Loading] Failed to get another page")
            // Any exception from fetching becomes an error result instead of propagating.
            LoadResult.Error(throwable = e)
        }
    }

    /**
     * The paging state is ignored, so every refresh reloads from the first result.
     */
    override fun getRefreshKey(state: PagingState<Int, ThreadSummary>): Int? {
        return DEFAULT_START_INDEX
    }
}

const val DEFAULT_START_INDEX = 0

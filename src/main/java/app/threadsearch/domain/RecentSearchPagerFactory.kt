package app.threadsearch.domain

import androidx.paging.PagingData
import spam.detection.SpamMode
import app.logging.Logger
import app.chat.thread.ThreadSummary
import app.threadsearch.data.SearchThreadRepository
import kotlinx.coroutines.flow.Flow

/**
 * Domain layer factory responsible for creating pagers for thread search queries.
 *
 * The pagers are created through the provided [SearchThreadRepository] and emit
 * paged [ThreadSummary] items.
 */
class RecentSearchPagerFactory(
    private val searchThreadRepository: SearchThreadRepository
) {

    /**
     * Creates a paged flow of search results using the injected repository.
     *
     * @param channelId The channel whose threads are searched.
     * @param query The search query string used to filter threads.
     * @param widgetStatus The widget status passed on to the repository.
     * @param category The category passed on to the repository.
     *
     * @return A [Flow] emitting paged [ThreadSummary] data.
     */
    fun createPager(
        channelId: String,
        query: String?,
        widgetStatus: String?,
        category: SpamMode
    ): Flow<PagingData<ThreadSummary>> {
        // A null query or widgetStatus prints as the text null inside the quotes.
        Logger.log("Creating Pager with channelId=\"$channelId\" query=\"$query\", widgetStatus=\"$widgetStatus\"")
        // Callers cannot choose the page size; category goes to the repository unchanged.
        return searchThreadRepository.createRecentSearchPager(channelId, query, widgetStatus, PAGE_SIZE, category)
    }

    companion object {
        /**
         * Every pager built by this factory loads 20 items per page.
         */
        private const val PAGE_SIZE = 20
    }
}

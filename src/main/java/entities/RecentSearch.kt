package entities

import com.linecorp.renvizo.thread.search.data.local.entity.SearchQuery

/** A row of thread_recent_searches: one channel's (an OA's) recent search queries. */
data class RecentSearch(
    val oaId: String,
    val queries: List<SearchQuery>,
) {
    val channelId: String get() = oaId
    val searchQueries: List<SearchQuery> get() = queries
}

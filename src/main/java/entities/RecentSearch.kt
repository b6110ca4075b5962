package entities

import com.linecorp.renvizo.thread.search.data.local.entity.SearchQuery

/** A row of thread_recent_searches: one channel's recent search queries. */
data class RecentSearch(
    val channelId: String,
    val searchQueries: List<SearchQuery>,
)

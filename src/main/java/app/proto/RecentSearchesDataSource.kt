/*
 * Stores up to five recent text queries for each pair of channel id and feature in a DataStore
 * holding a SearchQueryList proto, built on the same record-per-pair pattern as the address store.
 * Reads map the stored list to a Flow of query strings, and writes rebuild the proto inside
 * updateData. Features are compared directly here, with no mapping of null to ALL. An update with
 * a null feature or a null query leaves the data untouched.
 */
package app.proto

import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class RecentSearchesDataSource(
    private val dataStore: DataStore<SearchQueryList>
) {
    /**
     * Emits an empty list when no record exists for the pair.
     */
    fun getRecentSearch(channelId: String, feature: FeatureType): Flow<List<String>> =
        dataStore.data
            .map {
                it.recentSearchList.find { q -> q.channelId == channelId && q.feature == feature }
                    ?.queryList ?: emptyList()
            }

    /**
     * Removes the whole record for the pair; if no record matches, the stored data is returned
     * unchanged.
     */
    suspend fun clearRecentSearch(channelId: String, feature: FeatureType?) {
        dataStore.updateData { searchQueries ->
            val position =
                searchQueries.recentSearchList.indexOfFirst { it.channelId == channelId && it.feature == feature }
            if (position != -1) {
                searchQueries.toBuilder()
                    .removeRecentSearch(position)
                    .build()
            } else {
                searchQueries
            }
        }
    }

    suspend fun updateRecentSearch(channelId: String, feature: FeatureType?, query: String?) {
        dataStore.updateData { searchQueries ->
            if (feature == null || query == null) return@updateData searchQueries
            val position =
                searchQueries.recentSearchList.indexOfFirst { it.channelId == channelId && it.feature == feature }
            if (position == -1) {
                return@updateData searchQueries.toBuilder()
                    .addRecentSearch(
                        SearchQuery.newBuilder()
                            .setChannelId(channelId)
                            .setFeature(feature)
                            .addQuery(query)
                            .build()
                    )
                    .build()
            }

            // The old list is copied into a new mutable list, because the proto's own list is not
            // modified in place.
            val oldQueries = searchQueries.recentSearchList[position].queryList
            val updatedQueries = oldQueries.toMutableList()
            // An exact string match is removed first, so repeating a query moves it to the newest
            // position.
            updatedQueries.removeIf { it == query }
            updatedQueries.add(query)

            // takeLast keeps the newest five queries: with q1 to q5 stored, adding q6 leaves q2 to
            // q6.
            val newRecentSearch = SearchQuery.newBuilder()
                .setChannelId(channelId)
                .setFeature(feature)
                .addAllQuery(updatedQueries.takeLast(MAX_RECENT_SEARCHES))
                .build()

            return@updateData searchQueries.toBuilder()
                .setRecentSearch(position, newRecentSearch)
                .build()
        }
    }

    companion object {
        private const val MAX_RECENT_SEARCHES = 5
    }
}

/*
 * Implements recent searches by passing each call straight to the data source, keyed by channel id
 * and feature type. Saving goes through the data source's update call, and reads return its flow
 * unchanged.
 */
package app.repository

import app.proto.FeatureType
import app.proto.RecentSearchesDataSource
import kotlinx.coroutines.flow.Flow

internal class RecentSearchesRepositoryImpl(
    private val recentSearchesDataSource: RecentSearchesDataSource,
) : RecentSearchesRepository {

    override fun getRecentSearches(channelId: String, feature: FeatureType): Flow<List<String>> {
        return recentSearchesDataSource.getRecentSearch(channelId, feature)
    }

    override suspend fun saveRecentSearch(channelId: String, feature: FeatureType, query: String) {
        recentSearchesDataSource.updateRecentSearch(channelId, feature, query)
    }

    override suspend fun clearRecentSearches(channelId: String, feature: FeatureType) {
        recentSearchesDataSource.clearRecentSearch(channelId, feature)
    }
}

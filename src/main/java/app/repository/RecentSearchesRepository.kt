package app.repository

import app.proto.FeatureType
import kotlinx.coroutines.flow.Flow

/**
 * Interface for managing recent searches.
 */
interface RecentSearchesRepository {
    /**
     * Retrieves the flow of recent searches for a given channel and feature type.
     *
     * @param channelId The ID of the channel.
     * @param feature The type of feature for which recent searches are requested.
     * @return A Flow emitting the list of recent searches.
     */
    fun getRecentSearches(channelId: String, feature: FeatureType): Flow<List<String>>

    /**
     * Saves a recent search entry.
     *
     * @param channelId The ID of the channel.
     * @param feature The type of feature associated with the search.
     * @param query The search query to be saved.
     */
    suspend fun saveRecentSearch(channelId: String, feature: FeatureType, query: String)

    /**
     * Clears all recent searches for a given channel and feature type.
     *
     * @param channelId The ID of the channel.
     * @param feature The type of feature for which searches should be cleared.
     */
    suspend fun clearRecentSearches(channelId: String, feature: FeatureType)
}

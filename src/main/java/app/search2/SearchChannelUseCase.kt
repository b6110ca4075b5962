/*
 * Records a query as a recent search under one channel and feature, returning no results.
 */
package app.search2

import app.proto.FeatureType
import app.repository.ChannelPreferences
import app.repository.RecentSearchesRepository

class SearchChannelUseCase(
    private val searchRepository: RecentSearchesRepository,
    private val userRepository: ChannelPreferences,
) {
    /**
     * channelId falls back to getRefreshToken(), and a null id throws IllegalArgumentException
     * before anything is saved.
     */
    suspend fun searchChannels(feature: FeatureType, query: String, channelId: String? = userRepository.getRefreshToken()) {
        requireNotNull(channelId)
        return searchRepository.saveRecentSearch(channelId, feature, query)
    }
}

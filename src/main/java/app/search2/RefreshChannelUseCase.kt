/*
 * Clears the recent searches stored for one channel and feature.
 */
package app.search2

import app.proto.FeatureType
import app.repository.ChannelPreferences
import app.repository.RecentSearchesRepository

class RefreshChannelUseCase(
    private val searchRepository: RecentSearchesRepository,
    private val userRepository: ChannelPreferences,
) {
    /**
     * channelId falls back to getRefreshToken(), and a null id throws IllegalArgumentException, so
     * nothing is cleared.
     */
    suspend fun refreshChannel(feature: FeatureType, channelId: String? = userRepository.getRefreshToken()) {
        requireNotNull(channelId)
        return searchRepository.clearRecentSearches(channelId, feature)
    }
}

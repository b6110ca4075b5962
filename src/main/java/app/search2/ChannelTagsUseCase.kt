/*
 * Reads the flow of recent searches stored for one channel and feature from
 * RecentSearchesRepository.
 */
package app.search2

import app.proto.FeatureType
import app.repository.ChannelPreferences
import app.repository.RecentSearchesRepository
import kotlinx.coroutines.flow.Flow

class ChannelTagsUseCase(
    private val searchRepository: RecentSearchesRepository,
    private val userRepository: ChannelPreferences,
) {
    /**
     * When channelId is omitted, userRepository.getRefreshToken() is read on each call, and a null
     * id throws IllegalArgumentException before the repository is reached.
     */
    fun fetchChannelTags(feature: FeatureType, channelId: String? = userRepository.getRefreshToken()): Flow<List<String>> {
        requireNotNull(channelId)
        return searchRepository.getRecentSearches(channelId, feature)
    }
}

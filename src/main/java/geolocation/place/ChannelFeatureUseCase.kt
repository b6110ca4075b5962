package geolocation.place

import app.repository.ChannelPreferences
import app.repository.refreshToken
import app.repository.PlaceRepository

class ChannelFeatureUseCase(
    private val userRepository: ChannelPreferences,
    private val geolocationRepository: PlaceRepository
) {
    /**
     * The default channelId is read from refreshToken on each call. If it is null,
     * IllegalArgumentException is thrown before the repository is queried.
     */
    suspend fun isChannelEnabled(
        channelId: String? = userRepository.refreshToken
    ): Boolean {
        return geolocationRepository.isPlaceSaved(requireNotNull(channelId))
    }

    /** Clears the channel's recent places (the repository's isPlaceSaved clears them), as the picker calls it. */
    suspend fun clear() = isChannelEnabled()

}

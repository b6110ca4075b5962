/*
 * Exposes the repository's flow of places for a channel and feature type. The channel id defaults
 * to the refreshToken value from ChannelPreferences, read at call time.
 */
package geolocation.place

import app.proto.FeatureType
import app.repository.ChannelPreferences
import app.repository.refreshToken
import app.repository.PlaceRepository
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.PlaceWithAddress
import kotlinx.coroutines.flow.Flow

class ChannelPlacesUseCase(
    private val userRepository: ChannelPreferences,
    private val geolocationRepository: PlaceRepository
) {
    fun observePlaces(
        channelId: String? = userRepository.refreshToken,
        feature: FeatureType,
    ): Flow<Result<List<PlaceWithAddress>>> {
        // If neither the caller nor the preferences supply an id, requireNotNull throws
        // IllegalArgumentException before any flow is built.
        return geolocationRepository.observePlaces(requireNotNull(channelId), feature)
    }
}

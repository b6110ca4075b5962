/*
 * Saves a place for a channel and feature through the repository and returns its Result<Boolean>.
 * The savePlace call is the method's only action.
 */
package geolocation.place

import app.proto.FeatureType
import app.repository.ChannelPreferences
import app.repository.refreshToken
import app.repository.PlaceRepository
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.PlaceWithAddress

class FeatureOfPlaceUseCase(
    private val userRepository: ChannelPreferences,
    private val geolocationRepository: PlaceRepository
) {
    suspend fun isFeatureAvailable(
        channelId: String? = userRepository.refreshToken,
        feature: FeatureType,
        poi: PlaceWithAddress
    ): Result<Boolean> {
        // A null channel id, from the caller or from refreshToken, throws instead of returning
        // Result.Error.
        return geolocationRepository.savePlace(requireNotNull(channelId), feature, poi)
    }
}

package geolocation.place

import android.content.res.Resources.NotFoundException
import app.repository.PlaceRepository
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.mapResult
import com.linecorp.renvizo.core.model.Coordinate
import com.linecorp.renvizo.core.model.OutOfServiceAreaException
import com.linecorp.renvizo.core.model.PlaceWithAddress

class ReverseGeocodeUseCase(
    private val geolocationRepository: PlaceRepository,
) {
    // Merges the first place with the first non-null address parts found across all places
    private fun Result<List<PlaceWithAddress>>.resolveResult(
        notFound: () -> NotFoundException
    ): Result<PlaceWithAddress> =
        when {
            // An empty success becomes a not-found error here, because first() below would
            // otherwise throw NoSuchElementException.
            this is Result.Success && data.isEmpty() -> Result.Error(notFound())
            else -> mapResult { places ->
                places.first().copy(
                    subDistrict = places.firstNotNullOfOrNull { it.subDistrict },
                    district = places.firstNotNullOfOrNull { it.district },
                    postalCode = places.firstNotNullOfOrNull { it.postalCode },
                    province = places.firstNotNullOfOrNull { it.province },
                )
            }
                .let { result ->
                    if (result is Result.Success && !result.data.locatedInThailand) {
                        // A place outside Thailand is turned into an error even when the lookup
                        // itself succeeded.
                        Result.Error(OutOfServiceAreaException(Coordinate.zero))
                    } else result
                }
        }

    suspend operator fun invoke(coordinate: Coordinate): Result<PlaceWithAddress> =
        geolocationRepository.getNearbyPlaces(coordinate)
            .resolveResult {
                // Built lazily, so this message is only formatted when no place is returned.
                NotFoundException("No location found for coordinate=\"$coordinate\"")
            }

    /** The place at [coordinate] (the picker's pin), under the name the picker calls. */
    suspend fun reverseGeocode(coordinate: Coordinate): Result<PlaceWithAddress> = invoke(coordinate)

    /** A place by its id (a search result without a coordinate), under the name the picker calls. */
    suspend fun getPlace(placeId: String): Result<PlaceWithAddress> = invoke(placeId)

    suspend operator fun invoke(placeId: String): Result<PlaceWithAddress> =

        geolocationRepository.getPlaceDetail(placeId)
            .resolveResult {
                NotFoundException("No location found for placeId=\"$placeId\"")
            }
}

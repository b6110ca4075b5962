/*
 * Forwards a text query and origin coordinate to the repository's place search and returns its
 * Result unchanged.
 */
package geolocation.place

import app.repository.PlaceRepository
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.Coordinate
import com.linecorp.renvizo.core.model.Place

class GeolocationSearchUseCase(
    private val geolocationRepository: PlaceRepository
) {
    suspend fun searchPlaces(
        query: String,
        origin: Coordinate
    ): Result<List<Place>> {
        // The query is passed as given, empty or not.
        return geolocationRepository.searchPlaces(query, origin)
    }
}

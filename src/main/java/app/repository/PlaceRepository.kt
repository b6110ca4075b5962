/*
 * Declares place lookups. Nearby places for a coordinate, a text search from an origin and details
 * by id are one-shot suspending calls returning Result. Saved places are kept per channel and
 * feature, observed as a stream and added by savePlace. isPlaceSaved takes only the channel and
 * returns a plain Boolean.
 */
package app.repository

import app.proto.FeatureType
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.Coordinate
import com.linecorp.renvizo.core.model.Place
import com.linecorp.renvizo.core.model.PlaceWithAddress
import kotlinx.coroutines.flow.Flow

interface PlaceRepository {

    suspend fun getNearbyPlaces(
        coordinate: Coordinate
    ): Result<List<PlaceWithAddress>>

    suspend fun searchPlaces(
        query: String,
        origin: Coordinate
    ): Result<List<Place>>

    suspend fun getPlaceDetail(
        placeId: String
    ): Result<List<PlaceWithAddress>>

    fun observePlaces(
        channelId: String,
        feature: FeatureType
    ): Flow<Result<List<PlaceWithAddress>>>

    suspend fun savePlace(
        channelId: String,
        feature: FeatureType,
        poi: PlaceWithAddress
    ): Result<Boolean>

    suspend fun isPlaceSaved(channelId: String): Boolean
}

/*
 * Lets an implementation supply place operations as geocoding, recent-location and
 * point-of-interest search calls. Each PlaceRepository override here forwards to one of those
 * calls with its arguments unchanged, so both sets of names return the same results.
 */
package app.repository

import app.proto.FeatureType
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.Coordinate
import com.linecorp.renvizo.core.model.Place
import com.linecorp.renvizo.core.model.PlaceWithAddress
import kotlinx.coroutines.flow.Flow

/**
 * The places repository in the names of its implementation (geocoding, the recent places, the place search);
 * the PlaceRepository calls that the geolocation use cases make go to them.
 */
interface GeolocationRepository : PlaceRepository {
    /**
     * Backs getNearbyPlaces: the addressed places found for the coordinate, wrapped in the shared
     * Result type.
     */
    suspend fun reverseGeocode(coordinate: Coordinate): Result<List<PlaceWithAddress>>

    /**
     * Backs getPlaceDetail: the same lookup keyed by a place id instead of a point, so a detail
     * also comes back as a list.
     */
    suspend fun reverseGeocode(placeId: String): Result<List<PlaceWithAddress>>

    /**
     * Backs observePlaces as a Flow, so collectors get the recent list again on each emission;
     * channelId is nullable here, though observePlaces always passes one.
     */
    fun getRecentLocation(channelId: String?, feature: FeatureType): Flow<Result<List<PlaceWithAddress>>>

    /**
     * Backs savePlace, whose caller gets this Boolean result unchanged.
     */
    suspend fun addRecentLocation(channelId: String?, feature: FeatureType, poi: PlaceWithAddress): Result<Boolean>

    /**
     * Backs searchPlaces; origin may be null here, while searchPlaces always passes a non-null
     * one.
     */
    suspend fun searchPointOfInterests(query: String, origin: Coordinate?): Result<List<Place>>

    suspend fun clearRecentLocation(channelId: String?): Boolean

    override suspend fun getNearbyPlaces(coordinate: Coordinate) = reverseGeocode(coordinate)

    override suspend fun searchPlaces(query: String, origin: Coordinate) = searchPointOfInterests(query, origin)

    override suspend fun getPlaceDetail(placeId: String) = reverseGeocode(placeId)

    override fun observePlaces(channelId: String, feature: FeatureType) = getRecentLocation(channelId, feature)

    override suspend fun savePlace(channelId: String, feature: FeatureType, poi: PlaceWithAddress) =
        addRecentLocation(channelId, feature, poi)

    override suspend fun isPlaceSaved(channelId: String) = clearRecentLocation(channelId)
}

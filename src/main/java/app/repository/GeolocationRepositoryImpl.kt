/*
 * Turns coordinates and place ids into addressed places, searches points of interest, and keeps a
 * per-channel history of recent locations. Reverse lookups check a local geocoding cache first.
 * They call the Geocoding web API only on a miss, or when the cached entry holds
 * Coordinate.unspecified, and each successful API answer is written back to that cache. Place
 * search goes through Places SDK autocomplete and passes its predictions to the same cache.
 * Recent-location reads and writes use a separate data source keyed by channel id and feature,
 * with a null channel id sent as an empty string.
 */
package app.repository

import app.proto.FeatureType
import app.proto.RecentGeolocationDataSource
import app.proto.ReverseGeocodingResultCacheDataSource
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.maps.GeoApiContext
import com.google.maps.GeocodingApi
import com.google.maps.GeocodingApiRequest
import com.google.maps.PendingResult
import com.google.maps.model.GeocodingResult
import com.google.maps.model.LatLng
import logging.Logger
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.dataOrNull
import com.linecorp.renvizo.core.data.model.asCacheModel
import com.linecorp.renvizo.core.data.model.asPointOfInterests
import com.linecorp.renvizo.core.model.BasePlace
import com.linecorp.renvizo.core.model.Coordinate
import com.linecorp.renvizo.core.model.Place
import com.linecorp.renvizo.core.model.PlaceWithAddress
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.cancellation.CancellationException
import java.util.Locale
import kotlin.coroutines.resume

class GeolocationRepositoryImpl(
    placesClient: Lazy<PlacesClient>,
    private val geoApiContext: GeoApiContext,
    private val recentGeolocationDataSource: RecentGeolocationDataSource,
    private val reverseGeocodingCacheDataSource: ReverseGeocodingResultCacheDataSource,
) : GeolocationRepository {
    // The Places SDK's client is made on its first use, the place search (the SDK needs a Java 21 runtime to make one).
    private val placesClient: PlacesClient by placesClient

    /**
     * Takes the first value the cache flow emits. On a hit it fills in a missing address and swaps
     * in the caller's coordinate, so the single returned place always reports the coordinate that
     * was asked for.
     */
    override suspend fun reverseGeocode(
        coordinate: Coordinate
    ): Result<List<PlaceWithAddress>> {
        val matchingRecent =
            reverseGeocodingCacheDataSource.getByCoordinate(coordinate).first()?.asPointOfInterests()
        // Entries without a resolved position count as misses. Autocomplete predictions are stored
        // with Coordinate.unspecified, so a cached prediction alone never answers this lookup.
        return if (matchingRecent == null || matchingRecent.coordinate == Coordinate.unspecified) {
            GeocodingApi.reverseGeocode(geoApiContext, LatLng(coordinate.lat, coordinate.long))
                .internalReverseGeocode()
        } else {
            Result.Success(
                listOf(
                    matchingRecent
                        .fillAddressIfNotExist()
                        .copy(coordinate = coordinate)
                )
            )
        }
    }

    /**
     * Only when hasAddress is false, runs a place-id geocoding request and copies the four address
     * fields from the first result. On an error, an empty list or a null conversion, it returns
     * the receiver unchanged. The request also writes its results to the cache through
     * internalReverseGeocode.
     */
    private suspend fun PlaceWithAddress.fillAddressIfNotExist(): PlaceWithAddress {
        if (!hasAddress) {
            GeocodingApi.newRequest(geoApiContext).place(id)
                .internalReverseGeocode()
                .dataOrNull()
                ?.firstOrNull()
                ?.asCacheModel()
                ?.let {
                    return copy(
                        subDistrict = it.subDistrict,
                        district = it.district,
                        province = it.province,
                        postalCode = it.postalCode,
                    )
                }

        }
        return this
    }

    /**
     * Turns the callback-based PendingResult into a suspend call. Each callback resumes the
     * continuation once, with Success or Error. On success the places are cached through
     * updateCoordinates before being returned.
     */
    private suspend fun GeocodingApiRequest.internalReverseGeocode(): Result<List<PlaceWithAddress>> {
        return try {
            val results = suspendCancellableCoroutine<Result<List<PlaceWithAddress>>> {
                val callback = object : PendingResult.Callback<Array<GeocodingResult?>> {
                    override fun onResult(result: Array<GeocodingResult?>) {
                        // Null entries are dropped, so an array of three results with one null
                        // yields two places.
                        val posts = result.mapNotNull {
                            it?.asPointOfInterests()
                        }
                        it.resume(Result.Success(posts))
                    }

                    override fun onFailure(e: Throwable) {
                        Logger.error(e, "⚠️ Failed to reverse a geocode due to an API error.")
                        it.resume(Result.Error(e))
                    }
                }
                // The language is set to the device default before setCallback, which starts the
                // request.
                language(Locale.getDefault().language)
                    .setCallback(callback)
            }
            if (results is Result.Success) {
                val posts = results.data.map {
                    it.asCacheModel()
                }
                // Runs only on success. If this write throws, the catch below turns the whole call
                // into Result.Error even though the API answered.
                reverseGeocodingCacheDataSource.updateCoordinates(posts)
            }
            results
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger.error(e, "⚠️ Failed to perform a reversed geocoding...")
            Result.Error(e)
        }
    }

    /**
     * Emits Loading first, then one Success per emission of the data source's flow, mapped to
     * places. It never emits Error; exceptions from the source flow reach the collector.
     */
    override fun getRecentLocation(
        channelId: String?,
        feature: FeatureType,
    ): Flow<Result<List<PlaceWithAddress>>> = flow {
        emit(Result.Loading)
        emitAll(
            recentGeolocationDataSource
                .getRecentSearch(
                    channelId.orEmpty(),
                    feature
                ).map { result ->
                    result.map { item ->
                        item.asPointOfInterests()
                    }
                }.map { result ->
                    Result.Success(result.toList())
                }
        )
    }

    /**
     * Returns Success(true) once the data source write finishes. Any exception is logged and
     * wrapped as Result.Error.
     */
    override suspend fun addRecentLocation(
        channelId: String?,
        feature: FeatureType,
        poi: PlaceWithAddress,
    ): Result<Boolean> {
        return try {
            recentGeolocationDataSource.updateRecentSearch(
                channelId.orEmpty(),
                feature,
                poi.asCacheModel()
            )
            Result.Success(true)
        } catch (e: Exception) {
            Logger.error(e, "⚠️ Failed to save dashboard ordering due to an unknown error.")
            Result.Error(e)
        }
    }

    /**
     * Autocomplete is restricted to the country code "TH" and uses no session token. The origin is
     * optional. Each prediction becomes a Place with an unspecified coordinate and the country
     * "thailand".
     */
    override suspend fun searchPointOfInterests(
        query: String,
        origin: Coordinate?
    ): Result<List<Place>> {
        val request = FindAutocompletePredictionsRequest.builder()
            .run {
                // The run block returns the builder in both branches, so the chain continues
                // whether or not an origin is given.
                origin?.let {
                    setOrigin(com.google.android.gms.maps.model.LatLng(it.lat, it.long))
                } ?: this
            }
            .setCountries("TH")
            .setSessionToken(null)
            .setQuery(query)
            .build()

        // The Task's success and failure listeners each resume the continuation once.
        val placesResponse = suspendCancellableCoroutine<Result<List<Place>>> {
            placesClient.findAutocompletePredictions(request)
                .addOnSuccessListener { response ->
                    it.resume(
                        Result.Success(
                            response.autocompletePredictions.map { prediction ->
                                Place(
                                    id = prediction.placeId,
                                    address = prediction.getFullText(null).toString(),
                                    coordinate = Coordinate.unspecified,
                                    types = prediction.placeTypes.map { type ->
                                        BasePlace.Type.apiValueOf(type.name)
                                    }.filterNotNull(),
                                    country = "thailand",
                                )
                            }
                        )
                    )
                }.addOnFailureListener { error ->
                    Logger.error(error, "⚠️ Failed to look up for POI due to an API error.")
                    it.resume(Result.Error(error))
                }
        }

        if (placesResponse is Result.Success) {
            val places = placesResponse.data.map {
                it.asCacheModel()
            }
            // The predictions are stored without a position, so a later reverseGeocode(placeId)
            // still calls the API for them.
            reverseGeocodingCacheDataSource.update(places)
        }

        return placesResponse
    }

    /**
     * Clears only the SETTING_SHIPPING_METHOD history for the channel, and returns false instead
     * of throwing when the clear fails.
     */
    override suspend fun clearRecentLocation(channelId: String?): Boolean {
        return try {
            recentGeolocationDataSource.clear(
                channelId.orEmpty(),
                FeatureType.SETTING_SHIPPING_METHOD,
            )
            true
        } catch (e: Exception) {
            Logger.error(e, "⚠️ Failed to clear recent geolocation datastore.")
            false
        }
    }

    /**
     * Uses the same hit rule as the coordinate variant. On a hit it keeps the cached coordinate,
     * since the caller supplies none.
     */
    override suspend fun reverseGeocode(placeId: String): Result<List<PlaceWithAddress>> {
        val matchingRecent =
            reverseGeocodingCacheDataSource.getByPlaceId(placeId).first()?.asPointOfInterests()
        return if (matchingRecent == null || matchingRecent.coordinate == Coordinate.unspecified) {
            GeocodingApi.newRequest(geoApiContext).place(placeId)
                .internalReverseGeocode()
        } else {
            Result.Success(
                listOf(
                    matchingRecent
                        .fillAddressIfNotExist()
                )
            )
        }
    }
}

/*
 * Reads and writes cached reverse-geocoding results held as one SearchResultList in DataStore.
 * Lookups return flows that re-emit whenever the stored data changes, yielding the entry matching
 * a coordinate or place id, or null. Both update methods run inside updateData, so each merge of
 * incoming locations is applied atomically to the latest snapshot, matching entries by id.
 */
package app.proto

import androidx.datastore.core.DataStore
import com.linecorp.renvizo.core.model.Coordinate
import kotlinx.coroutines.flow.Flow

class ReverseGeocodingResultCacheDataSource(
    private val dataStore: DataStore<SearchResultList>,
) {

    fun getByCoordinate(
        coordinate: Coordinate,
    ): Flow<GeoAddress?> = CoordinateFilterFlow(dataStore.data, coordinate)

    fun getByPlaceId(
        placeId: String,
    ): Flow<GeoAddress?> = PlaceIdFilterFlow(dataStore.data, placeId)

    suspend fun update(
        locations: List<GeoAddress>,
    ) {
        dataStore.updateData { current ->
            current.toBuilder().apply {
                for (location in locations) {
                    // Indices come from the snapshot; appends go to the end, so they still point
                    // at the same entries in the builder.
                    val index = current.resultList.indexOfFirst {
                        it.id == location.id
                    }
                    if (index == -1) {
                        addResult(location)
                    } else {
                        setResult(index, location).build()
                    }
                }
            }.build()
        }
    }

    suspend fun updateCoordinates(
        locations: List<GeoAddress>,
    ) {
        dataStore.updateData { current ->
            current.toBuilder().apply {
                for (location in locations) {
                    val index = current.resultList.indexOfFirst {
                        it.id == location.id
                    }
                    if (index == -1) {
                        // Unknown ids are stored in full, coordinates included.
                        addResult(location)
                    } else {
                        // Keep the cached entry, only replace its coordinates
                        setResult(index, current.resultList[index].toBuilder()
                            .setLatitude(location.latitude)
                            .setLongitude(location.longitude)
                            .build())
                    }
                }
            }.build()
        }
    }

}

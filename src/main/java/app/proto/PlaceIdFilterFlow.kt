/*
 * Lazily filters an upstream SearchResultList flow by place id, creating a new
 * PlaceIdFilterCollector on each collect call.
 */
package app.proto

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PlaceIdFilterFlow(
    private val upstream: Flow<SearchResultList>,
    private val placeId: String,
) : Flow<GeoAddress?> {

    override suspend fun collect(collector: FlowCollector<GeoAddress?>) {
        upstream.collect(PlaceIdFilterCollector(collector, placeId))
    }

}

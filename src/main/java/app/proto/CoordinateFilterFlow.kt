/*
 * Wraps an upstream SearchResultList flow; every collect call subscribes upstream anew through a
 * fresh CoordinateFilterCollector, yielding one nullable GeoAddress per list.
 */
package app.proto

import com.linecorp.renvizo.core.model.Coordinate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CoordinateFilterFlow(
    private val upstream: Flow<SearchResultList>,
    private val coordinate: Coordinate,
) : Flow<GeoAddress?> {

    override suspend fun collect(collector: FlowCollector<GeoAddress?>) {
        upstream.collect(CoordinateFilterCollector(collector, coordinate))
    }

}

/*
 * Turns each cached SearchResultList into the first entry approximately matching the target
 * coordinate, emitting null downstream when none matches.
 */
package app.proto

import com.linecorp.renvizo.core.model.Coordinate
import kotlinx.coroutines.flow.FlowCollector

class CoordinateFilterCollector(
    private val collector: FlowCollector<GeoAddress?>,
    private val coordinate: Coordinate,
) : FlowCollector<SearchResultList> {

    override suspend fun emit(value: SearchResultList) {
        // find keeps list order, so the earliest match wins.
        val result = value.resultList.find { item ->
            val itemCoordinate = Coordinate(
                item.latitude,
                item.longitude
            )
            itemCoordinate.approximatelyEqualsTo(coordinate)
        }
        collector.emit(result)
    }

}

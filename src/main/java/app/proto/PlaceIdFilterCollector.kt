/*
 * Forwards, for every cached list, the entry whose id equals placeId exactly, or null when absent.
 */
package app.proto

import kotlinx.coroutines.flow.FlowCollector

class PlaceIdFilterCollector(
    private val collector: FlowCollector<GeoAddress?>,
    private val placeId: String,
) : FlowCollector<SearchResultList> {

    override suspend fun emit(value: SearchResultList) {
        val result = value.resultList.find { it.id == placeId }
        collector.emit(result)
    }

}

package dashboard.metrics

import com.linecorp.renvizo.core.model.data.dashboard.trafficacquisition.TrafficAcquisitionSource
import displayable.TimeFetchable
import mf0.d_2

/**
 * Visitor counts per entry source, stamped with the time they were fetched.
 */
data class RealTimeVisitorsByEntrySourceListing(
    val list: List<Entry>,
    override val timeFetched: d_2
) : TimeFetchable {
    data class Entry(
        val source: TrafficAcquisitionSource,
        val totalVisitor: Long
    )
}

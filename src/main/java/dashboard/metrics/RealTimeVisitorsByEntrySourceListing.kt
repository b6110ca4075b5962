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
    ) {
        /** The source under the name that the entry-source view model sorts by. */
        val trafficSource: TrafficAcquisitionSource get() = source

        /** The visitors under the name that the report's table reads them by. */
        val visitors: Long get() = totalVisitor
    }

    /** The entries under the name that the entry-source view model reads and sorts them by. */
    val entries: List<Entry> get() = list

    fun copy(entries: List<Entry>): RealTimeVisitorsByEntrySourceListing = copy(list = entries)
}

package dashboard.metrics

import com.linecorp.renvizo.core.model.data.dashboard.trafficacquisition.TrafficAcquisitionSource
import displayable.TimeFetchable
import org.threeten.bp.Instant

/**
 * Visitor counts per entry source, stamped with the time they were fetched.
 */
data class RealTimeVisitorsByEntrySourceListing(
    val list: List<Entry>,
    override val timeFetched: Instant
) : TimeFetchable {
    data class Entry(
        val source: TrafficAcquisitionSource,
        val totalVisitor: Long,
        /** Its share of the listing's visitors, 0 to 1 (given by [withVisitorsRatios]). */
        val visitorsRatio: Double = 0.0,
    ) {
        /** The source under the name that the entry-source view model sorts by. */
        val trafficSource: TrafficAcquisitionSource get() = source

        /** The visitors under the name that the report's table reads them by. */
        val visitors: Long get() = totalVisitor
    }

    /** The entries under the name that the entry-source view model reads and sorts them by. */
    val entries: List<Entry> get() = list

    /** The listing whose entries each hold their share of its total visitors. */
    fun withVisitorsRatios(): RealTimeVisitorsByEntrySourceListing {
        val total = list.sumOf { it.totalVisitor }
        return copy(list = list.map { it.copy(visitorsRatio = if (total > 0) it.totalVisitor.toDouble() / total else 0.0) })
    }

    fun copy(entries: List<Entry>): RealTimeVisitorsByEntrySourceListing = copy(list = entries)
}

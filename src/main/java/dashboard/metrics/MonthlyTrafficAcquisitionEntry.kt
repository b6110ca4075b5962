package dashboard.metrics

import com.linecorp.renvizo.core.model.data.dashboard.trafficacquisition.TrafficAcquisitionSource
import org.joda.money.Money

/**
 * One month's totals for a single traffic source, with conversion value kept as Money.
 */
data class MonthlyTrafficAcquisitionEntry(
    val source: TrafficAcquisitionSource,
    val totalVisitor: Long,
    val totalVisit: Long,
    val totalAddToCart: Long,
    val totalOrder: Long,
    val totalConversionValue: Money
) {
    /** The source under the name that the traffic table's rows read. */
    val trafficSource: TrafficAcquisitionSource get() = source
}

/** The name under which the repository, use cases and screens name a month's entry. */
typealias TrafficAcquisitionEntry = MonthlyTrafficAcquisitionEntry

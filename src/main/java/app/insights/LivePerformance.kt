/*
 * Holds a fetched list of live-session results for one date range, stamped with its fetch time,
 * which defaults to construction time; each item's start and end may be null.
 */
package app.insights

import app.common2.LocalDateRange
import datetime.DateTime
import datetime.Moment
import displayable.TimeFetchable
import org.joda.money.Money

data class LivePerformance(
    val data: List<LiveItem>,
    val timeRange: LocalDateRange,
    override val timeFetched: DateTime = DateTime.now()
) : TimeFetchable {
    data class LiveItem(
        val id: String,
        val name: String,
        val startTime: Moment?,
        val endTime: Moment?,
        val gmv: Money,
        val totalOrders: Long,
        val totalItemsSold: Long,
        val imageUrl: String,
    )
}

/*
 * Holds a fetched list of per-product sales results for one date range, stamped with its fetch
 * time, which defaults to construction time.
 */
package app.insights

import app.common2.LocalDateRange
import datetime.DateTime
import displayable.TimeFetchable
import org.joda.money.Money

data class ProductPerformance(
    val data: List<Item>,
    val timeRange: LocalDateRange,
    override val timeFetched: DateTime = DateTime.now()
) : TimeFetchable {
    /**
     * instantDiscount and discountedPrice may be null, and nothing here derives the isDiscount
     * flag from them.
     */
    data class Item(
        val id: Long,
        val snapshotId: Long,
        val name: String,
        val sellingPrice: Money,
        val price: Money,
        val instantDiscount: Money?,
        val discountedPrice: Money?,
        val isDiscount: Boolean,
        val totalQuantityInOrder: Long,
        val totalSold: Long,
        val totalPending: Long,
        val sellRatio: Float,
        val imageUrl: String,
        val representativeImageUrl: String
    )
}

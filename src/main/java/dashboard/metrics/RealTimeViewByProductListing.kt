package dashboard.metrics

import displayable.TimeFetchable
import org.threeten.bp.Instant

data class RealTimeViewByProductListing(
    val list: List<ProductEntry>,
    override val timeFetched: Instant
) : TimeFetchable {

    /**
     * Inactive products can still appear here with page views, since isActive is carried per
     * entry.
     */
    data class ProductEntry(
        val id: Long,
        val name: String,
        val isActive: Boolean,
        val totalPageView: Long,
    ) {
        /** The name and page views under the names that the view-by-product view model sorts by. */
        val productName: String get() = name
        val totalPageViews: Long get() = totalPageView
    }

    /** The entries under the name that the view-by-product view model reads and sorts them by. */
    val products: List<ProductEntry> get() = list

    fun copy(products: List<ProductEntry>): RealTimeViewByProductListing = copy(list = products)
}

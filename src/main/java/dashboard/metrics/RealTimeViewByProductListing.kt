package dashboard.metrics

import displayable.TimeFetchable
import mf0.d_2

data class RealTimeViewByProductListing(
    val list: List<ProductEntry>,
    override val timeFetched: d_2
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
    )
}

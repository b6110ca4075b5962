/*
 * Lists the three sort columns of the daily top-selling product table, pairing each with a string
 * resource for its displayed label and a fixed analytics event name.
 */
package dashboard.screen

import androidx.compose.runtime.Composable
import app.resources.DashboardStrings
import ui.resources.ResourceResolver

internal enum class DailyTopSellingProductSorting {
    ProductName,
    Gmv,
    TotalSold;

    private val resourceId: Int
        get() = when (this) {
            ProductName -> DashboardStrings.sortingProductName
            Gmv -> DashboardStrings.sortingGmv
            TotalSold -> DashboardStrings.sortingTotalSold
        }

    public val analyticsName: String
        get() = when (this) {
            ProductName -> "click_col_sort_product_name"
            Gmv -> "click_col_sort_total_gmv"
            TotalSold -> "click_col_sort_total_sold"
        }

    /**
     * Only readable inside composition, because the resource lookup is composable.
     */
    public val fullName: String
        @Composable
        get() = ResourceResolver.getString(resourceId)

    companion object
}

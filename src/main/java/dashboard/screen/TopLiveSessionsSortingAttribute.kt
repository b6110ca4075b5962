/*
 * Lists the six columns a top live sessions table can be sorted by. Exhaustive when expressions
 * map each constant to a string resource for its header label and to a fixed click event name, so
 * adding a constant forces both mappings to be extended.
 */
package dashboard.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.resources.R

internal enum class TopLiveSessionsSortingAttribute {
    Name,
    Gmv,
    StartTime,
    EndTime,
    TotalOrders,
    TotalItemsSold,
    ;

    private val labelRes: Int
        get() =
            when (this) {
                Name -> R.string.live_name
                Gmv -> R.string.live_gmv
                StartTime -> R.string.live_start_time
                EndTime -> R.string.live_end_time
                TotalOrders -> R.string.live_total_orders
                TotalItemsSold -> R.string.live_items_sold_total
            }

    val fullName: String
        /**
         * Readable only from a composable, since it calls stringResource.
         */
        @Composable
        get() = stringResource(labelRes)

    val clickEventName: String
        get() =
            when (this) {
                Name -> "click_col_sort_live_name"
                Gmv -> "click_col_sort_gmv"
                StartTime -> "click_col_sort_start_time"
                EndTime -> "click_col_sort_end_time"
                TotalOrders -> "click_col_sort_total_orders"
                TotalItemsSold -> "click_col_sort_total_items"
            }

    companion object
}

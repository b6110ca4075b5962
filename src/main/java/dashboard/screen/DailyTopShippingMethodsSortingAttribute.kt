/*
 * Lists the columns a daily top shipping methods table can be sorted by, mapping each to a
 * localized header label and a click event name.
 */
package dashboard.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.resources.R

internal enum class DailyTopShippingMethodsSortingAttribute {
    MethodName,
    UsageRate,
    ;

    private val labelRes: Int
        get() =
            when (this) {
                MethodName -> R.string.last_update_daily_shipping_by_method
                UsageRate -> R.string.last_update_daily_shipping_by_usage_rate
            }

    /**
     * Resolved through stringResource, so it can be read only inside composition.
     */
    val fullName: String
        @Composable
        get() = stringResource(labelRes)

    val clickEventName: String
        get() =
            when (this) {
                MethodName -> "click_col_sort_method_name"
                UsageRate -> "click_col_sort_usage_rate"
            }

    companion object
}

/*
 * Click handler for the list-header sort entry. It logs open_sort_options with button_location
 * list_header under the screen name, then navigates to the sorting options destination.
 */
package app.coupon.picker2

import analytics.AnalyticsTracker
import androidx.navigation.NavController
import productfilter.ProductPickerDestination

private class SortingHeaderClick(
    private val tracker: AnalyticsTracker,
    private val navController: NavController,
    private val screen: String,
) : () -> Unit {

    override fun invoke() {
        tracker.trackEventWithParams(
            eventName = screen,
            eventProperties = "open_sort_options",
            "button_location" to "list_header"
        )
        navController.navigate(ProductPickerDestination.SortingOptions.label)
    }
}

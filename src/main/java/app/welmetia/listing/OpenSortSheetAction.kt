/*
 * Header sort action: records open_sort_bottomsheet_from_header, then pushes the sorting-order
 * bottom sheet route onto the given NavController.
 */
package app.welmetia.listing

import androidx.navigation.NavController
import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import app.welmetia.WelmeTiaRoute
import app.welmetia.getRoute
import promotion.ListingScope

/** Header sort action → navigate to WelmeTia sort bottom sheet. */
@Suppress("FunctionName")
internal class OpenSortSheetAction(
    private val tracker: AnalyticsTracker?,
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        tracker?.track(
            AnalyticsEvent.create("myshop-wow_items_promotion-search", "open_sort_bottomsheet_from_header"),
        )
        // The route is built with ListingScope.SearchResult, so the sheet is opened for the
        // search-result listing.
        navController.navigate(
            route = WelmeTiaRoute.SortingOrderBottomSheet(listingScope = ListingScope.SearchResult).getRoute(),
        )
    }
}

/*
 * Handles the keyboard's search action on the query field. For a non-blank query it passes the
 * focus manager, view model and query to clearFocusAndSearchAction. It then logs a "search" event
 * tagged with the tab when a tracker exists, and finally navigates the nav host to "ResultList".
 */
package app.coupon.listing

import analytics.AnalyticsEvents
import analytics.AnalyticsTracker
import androidx.compose.runtime.State
import focus.FocusController
import keyboard.KeyActionScope
import navhost.NavigationHost
import coupon.listing2.ListingTab
import textinput.ListingScreenState
import tracking.tabNameTrackingParameter
import app.coupon.viewmodel.CouponListingViewModel

internal class SearchSubmitAction(
    private val analyticsTracker: AnalyticsTracker?,
    private val listingTab: ListingTab,
    private val navController: NavigationHost,
    private val searchState: State<ListingScreenState>,
    private val focusManager: FocusController,
    private val viewModel: CouponListingViewModel
) : Function1<KeyActionScope, Unit> {
    override fun invoke(`$this$$receiver`: KeyActionScope) {
        // isBlank holds for "" and for whitespace such as "   ". Such a query neither searches,
        // logs nor navigates.
        if (!CouponSearchListingScreen.getPageState(searchState).getQuery().isBlank()) {
            CouponSearchListingScreen.clearFocusAndSearchAction(
                focusManager = focusManager,
                viewModel = viewModel,
                query = CouponSearchListingScreen.getPageState(searchState).getQuery()
            )
            if (analyticsTracker != null) {
                AnalyticsEvents.trackEvent(
                    analyticsTracker,
                    "coupon_list/search",
                    "search",
                    tabNameTrackingParameter(listingTab)
                )
            }
            // Navigation is issued only after clearFocusAndSearchAction has returned and the event
            // has been logged.
            navController.navigate("ResultList", SearchNavigateAction)
        }
    }
}

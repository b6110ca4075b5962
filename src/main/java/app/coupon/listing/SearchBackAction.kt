package app.coupon.listing

import analytics.AnalyticsEvents
import analytics.AnalyticsTracker
import androidx.navigation.NavController
import navhost.NavigationHost

internal class SearchBackAction(
    private val analyticsTracker: AnalyticsTracker?,
    private val navController: NavigationHost,
    private val backStack: NavController
) : Function0<Unit> {
    /**
     * Analytics is recorded before popping and is skipped when no tracker was given. The outer
     * controller is popped only if the inner pop returned false.
     */
    override fun invoke() {
        if (analyticsTracker != null) {
            AnalyticsEvents.trackEvent(analyticsTracker, "coupon_list/search", "back")
        }
        // Falls back to the outer controller when the search graph has nothing left to pop
        val didBackPress = navController.popBackStack()
        if (!didBackPress) {
            backStack.popBackStack()
        }
    }
}

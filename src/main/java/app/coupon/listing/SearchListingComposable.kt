/*
 * Renders the recent-search list as a navigation destination's content, observing the view model's
 * recent searches as Compose state. Clicking an entry logs an event and calls clearFocusAndSearch
 * with the view model and that text. It then navigates to the result list after a short delay. The
 * remove action logs an event and calls the view model's removeRecentSearch.
 */
package app.coupon.listing

import analytics.AnalyticsTracker
import analytics.track
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.coupon.viewmodel.CouponListingViewModel
import app.res.ext.RecentSearchList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 搜尋列表組件 (搜尋歷史列表)
 */
internal class SearchListingComposable(
    private val viewModel: CouponListingViewModel,
    private val modifier: Modifier,
    private val focusRequester: FocusRequester,
    private val tracker: AnalyticsTracker?,
    private val scope: CoroutineScope,
    private val focusManager: FocusManager,
    private val navController: NavHostController,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // collectAsState recomposes the list whenever the view model's flow emits.
        val recentSearches = viewModel.recentSearches.collectAsState()
        // Keyed on Unit, the focus request runs once when this content enters composition, not on
        // each recomposition.
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }
        RecentSearchList(
            recentSearches = recentSearches.value,
            onRemoveSearch = {
                tracker?.track(
                    screenName = "coupon_list/search",
                    eventName = "clear_recent_search"
                )
                viewModel.removeRecentSearch()
            },
            onRecentSearchClick = { searchText ->
                tracker?.track(
                    screenName = "coupon_list/search",
                    eventName = "search_recent"
                )
                focusManager.clearFocusAndSearch(viewModel, searchText)
                scope.launch {
                    // The 50 ms wait happens in the passed scope, so the click handler returns
                    // before the route changes.
                    delay(50)
                    // launchSingleTop keeps a second ResultList from stacking if it is already on
                    // top.
                    navController.navigate(
                        route = "ResultList",
                        builder = SingleTopNavigateOptions
                    )
                }
            },
            modifier = modifier.fillMaxSize()
        )
    }
}

/*
 * Composable body for the search destination: it collects recent searches from the view model,
 * requests focus once on entry, and renders RecentSearchList. Clearing logs an event and clears
 * stored searches. Picking a keyword logs an event, submits it with the cursor at its end, then
 * navigates to ResultList from the held coroutine scope.
 */
package app.welmetia.listing

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import app.res.ext.RecentSearchList
import app.welmetia.viewmodel.WelmeTiaListingViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.compose.ui.focus.FocusManager

/**
 * Content of the search destination: shows the recent-search list and navigates to
 * "ResultList" when a recent search is picked.
 */
@Suppress("FunctionName")
internal class SearchListingRoute(
    private val viewModel: WelmeTiaListingViewModel,
    private val modifier: Modifier,
    private val focusRequester: FocusRequester,
    private val tracker: AnalyticsTracker?,
    private val scope: CoroutineScope,
    private val focusManager: FocusManager,
    private val navController: NavController,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // Starts with an empty list until the flow emits, so the list first renders empty.
        val recentSearches = viewModel.getRecentSearches().collectAsState(listOf())
        // Keyed on Unit, focus is requested once when this content enters composition, not on each
        // recomposition.
        LaunchedEffect(Unit) { focusRequester.requestFocus() }

        // Example: picking "shoes" builds TextFieldValue("shoes", TextRange(5)), placing the
        // cursor after the last character before submission.
        RecentSearchList(
            recentSearchedKeywords = recentSearches.value,
            onClearRecentSearch = {
                tracker?.track(
                    AnalyticsEvent.create("myshop-wow_items_promotion-search", "clear_recent_search"),
                )
                viewModel.clearRecentSearch()
            },
            onSearchRecent = { keyword ->
                tracker?.track(
                    AnalyticsEvent.create("myshop-wow_items_promotion-search", "search_recent"),
                )
                submitSearchFromFocus(focusManager, viewModel, TextFieldValue(keyword, TextRange(keyword.length)))
                scope.launch {
                    // Navigation waits 50 ms inside a launched coroutine, so it runs after the
                    // search has been submitted and the click callback has returned.
                    delay(50)
                    navController.navigate("ResultList") {
                        // If ResultList is already on top of the back stack, it is reused instead
                        // of a second copy being pushed.
                        launchSingleTop = true
                    }
                }
            },
            modifier = modifier.fillMaxWidth(),
        )
    }
}

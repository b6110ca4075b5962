/*
 * Draws the coupon listing's tab row as an animated-content lambda and keeps the row's selection
 * tied to a pager. The selected tab is read from the shared State each time this runs. A tab tap
 * logs an analytics event, then passes the index to the pager inside a coroutine on the supplied
 * scope, so the tap callback returns at once. Trace markers wrap the row only while a trace is
 * being recorded.
 */
package app.coupon.listing

import analytics.AnalyticsTracker
import analytics.logEvent
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import coupon.listing2.ListingTab
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tabs.CouponListingTabRow
import tracking.tabRoute

internal class FilterPanelContent(
    private val gridState: PagerState,
    private val state: State<ListingTab>,
    private val analyticsTracker: AnalyticsTracker?,
    private val scope: CoroutineScope,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit   {
            override fun invoke(
                visibilityScope: AnimatedVisibilityScope,
                composer: Composer,
                changed: Int,
            ) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1326439166,
                        changed,
                        -1,
                        "com.linecorp.renvizo.feature.coupon.presentation.screen.listing.CouponListingScreen.<anonymous>.<anonymous>.<anonymous> (MainListingScreen.kt:319)"
                    )
                }
                // The tracking series comes from the tapped tab's route. With no tracker, the safe
                // call skips the event and the pager call still runs.
                CouponListingTabRow(
                    selectedTab = state.value,
                    gridState = gridState,
                    onTabSelected = { index, tab ->
                        val series = tab.tabRoute()
                        analyticsTracker?.logEvent(
                            channelId = "coupon_list",
                            series = series
                        )
                        scope.launch {
                            // Runs on the launched coroutine, after the analytics call has
                            // returned.
                            gridState.n(index)
                        }
                    },
                    composer = composer,
                    changed = 0
                )
                if (isTraceInProgress()) traceEventEnd()
            }
        }

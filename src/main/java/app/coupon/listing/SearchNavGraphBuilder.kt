/*
 * Registers two Navigation Compose destinations for the coupon search flow and feeds each one the
 * view model, focus, analytics and navigation objects held in the constructor. "RecentSearch"
 * passes them to SearchListingComposable. "ResultList" installs a back handler and a horizontal
 * coupon pager whose click, sort and refresh callbacks are built from action classes sharing the
 * same tracker, tab and controller. Per-item long-click and option callbacks go through two
 * private factories that return null for subsidized coupons.
 */
package app.coupon.listing

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.linecorp.oaplus.core.model.coupon.CouponItem
import coupon.listing.LazyCouponListActions
import coupon.listing2.ListingTab
import coupon.listing.LazyCouponListHorizontalPager
import kotlinx.coroutines.CoroutineScope
import analytics.AnalyticsTracker
import app.coupon.viewmodel.CouponListingViewModel

/**
 * The constructor values are captured by the destination lambdas, so every composition of either
 * route reads these same instances rather than fresh ones.
 */
internal class SearchNavGraphBuilder(
    private val viewModel: CouponListingViewModel,
    private val modifier: Modifier,
    private val focusRequester: FocusRequester,
    private val analyticsTracker: AnalyticsTracker,
    private val scope: CoroutineScope,
    private val inputState: Any,
    private val navigationState: Any,
    private val gridScrollState: PagerState,
    private val tab: ListingTab,
    private val navController: NavController,
    private val expandedState: MutableState<Boolean>,
    private val isBannerEnabled: Boolean,
    private val isSearchEnabled: Boolean
) {
    /**
     * Route strings here must match the ones used when navigating, because Navigation Compose
     * picks destinations by route.
     */
    fun addDestinations(graphBuilder: NavGraphBuilder) {
        graphBuilder.composable(route = "RecentSearch") {
            SearchListingComposable(
                viewModel = viewModel,
                modifier = modifier,
                focusRequester = focusRequester,
                analyticsTracker = analyticsTracker,
                scope = scope,
                inputState = inputState,
                navigationState = navigationState
            )
        }

        graphBuilder.composable(
            route = "ResultList",
        ) {
            // The back press is taken over while the result list is showing, and the handler
            // receives the tracker and focus requester.
            BackHandler(onBack = SearchResultBackAction(analyticsTracker, focusRequester))

            // Because it is keyed on viewModel, the mapper survives recomposition and is rebuilt
            // only when a different view model instance arrives.
            val mapper = remember(viewModel) { TabToCouponListMapper(viewModel) }
            // Two separate remembered list states go to CouponPagerContent, so each one keeps its
            // own scroll position across recompositions.
            LazyCouponListHorizontalPager(
                state = gridScrollState,
                mapper = mapper,
                actions = LazyCouponListActions(
                    onItemClick = CouponItemClickAction(analyticsTracker, tab, navController, viewModel),
                    onItemLongClick = { item ->
                        createSelectAction(analyticsTracker, tab, navController, viewModel, item)
                    },
                    onItemOptionClick = { item ->
                        createDetailAction(analyticsTracker, tab, navController, viewModel, item)
                    },
                    onSortBottomSheetRequest = SortOptionsClickAction(analyticsTracker, tab, expandedState),
                    onPullRefresh = PullRefreshAction(analyticsTracker),
                ),
                modifier = Modifier.fillMaxWidth(),
                topContent = CouponPagerContent(isBannerEnabled, viewModel, rememberLazyListState(), rememberLazyListState(), isSearchEnabled, analyticsTracker, navController),
                composables = SearchListingComposables,
            )
        }
    }

    /**
     * Called for each item on long click. Its parameters shadow the class fields of the same
     * names, and the caller passes those fields straight through.
     */
    private fun createSelectAction(
        analyticsTracker: AnalyticsTracker,
        tab: ListingTab,
        navController: NavController,
        viewModel: CouponListingViewModel,
        item: CouponItem
    ): (() -> Unit)? {
        // A subsidized coupon gets no long-click action, so null is returned instead of a
        // MoreMenuClickAction.
        if (item.subsidized) return null
        return MoreMenuClickAction(analyticsTracker, tab, navController, viewModel, item)
    }

    /**
     * Mirrors createSelectAction for the option button, with the same subsidized check; the two
     * differ only in the action class they return.
     */
    private fun createDetailAction(
        analyticsTracker: AnalyticsTracker,
        tab: ListingTab,
        navController: NavController,
        viewModel: CouponListingViewModel,
        item: CouponItem
    ): (() -> Unit)? {
        // For example, an item with subsidized set to true yields null here, while any other item
        // yields a new MoreMenuTapAction on each call.
        if (item.subsidized) return null
        return MoreMenuTapAction(analyticsTracker, tab, navController, viewModel, item)
    }
}

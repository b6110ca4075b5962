/*
 * Builds the search listing's navigation graph by registering a recent-search destination and a
 * result-list destination on a NavGraphBuilder. Every dependency is captured when the builder is
 * constructed, so both destinations share the same view model, controllers, scroll states and
 * observable states. The recent-search screen is handed off entirely to SearchListingRoute. The
 * result list wires a horizontal promotion pager whose per-tab paging, item clicks, sort sheet,
 * header and empty content come from small action objects built here. The optional analytics
 * tracker is passed to each action together with navController.
 */
package app.welmetia.listing

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.x3_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.o_2
import androidx.navigation.NavController
import c.a
import com.linecorp.renvizo.core.ui.model.ListingViewState
import app.ui.component.LazyFilterRow
import androidx.compose.foundation.lazy.LazyListState
import d0.x_2
import androidx.compose.foundation.pager.PagerState
import app.res.ext.NoSearchResultPlaceholder
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import feature.welmetia.filter.FilterTag
import feature.welmetia.filter.ListingHeader
import feature.welmetia.filter.ListingTab
import androidx.navigation.compose.composable
import app.welmetia.EditorRoute
import kotlinx.coroutines.CoroutineScope
import app.ui.state.FilterTagSelectionState
import promotion.listing.EmptyListPlaceholder
import promotion.listing.LazyPromotionListActions
import promotion.listing.LazyPromotionListHorizontalPager
import promotion.PromotionItem
import app.welmetia.viewmodel.WelmeTiaListingViewModel
import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import androidx.compose.ui.focus.FocusManager

/**
 * Implements (NavGraphBuilder) -> Unit, so an instance can be passed wherever a graph-building
 * lambda is expected; invoking it registers both destinations.
 */
internal class SearchNavGraphBuilder(
    private val viewModel: WelmeTiaListingViewModel,
    private val modifier: Modifier,
    private val focusRequester: o_2,
    private val analytics: AnalyticsTracker?,
    private val coroutineScope: CoroutineScope,
    private val layoutFactory: FocusManager,
    private val scrollNode: NavHostController,
    private val gridScrollState: PagerState,
    private val lazyListState: LazyListState,
    private val listingViewState: x3_2<ListingViewState>,
    private val listingHeader: x3_2<ListingHeader>,
    private val countState: x3_2<Int>,
    private val navController: NavController,
    private val enabledState: x3_2<Boolean>,
    private val filterState: FilterTagSelectionState<FilterTag>,
) : (NavGraphBuilder) -> Unit {

    override fun invoke(navHost: NavGraphBuilder) {
        // The route strings match the ListingRoute entry names, so navigating by name reaches
        // these destinations.
        navHost.composable("RecentSearch") {
            // SearchListingRoute returns a callable that is invoked at once with the composable's
            // animated scope (this) and its back stack entry (it).
            SearchListingRoute(
                viewModel,
                modifier,
                focusRequester,
                analytics,
                coroutineScope,
                layoutFactory,
                scrollNode
            )(this, it)
        }

        navHost.composable("ResultList") {
            // remember keeps one ClearFocusAction instance across recompositions instead of
            // building a new one each time.
            a(onBack = remember { ClearFocusAction(focusRequester) })

            val viewState = readViewState(listingViewState)
            // Built once per composition; the pager calls it through pagingStateProvider, once for
            // each tab it shows.
            val pagingState = PromotionPagingStateProvider(viewModel)
            val searchType = readSearchType(listingHeader)
            val searchCount = readCount(countState)
            // Tab enabling is fixed by AlwaysTruePredicate; long clicks and option clicks each
            // bind the clicked item into a fresh callback.
            LazyPromotionListHorizontalPager(
                viewState = viewState,
                scrollState = gridScrollState,
                pagingStateProvider = { tab -> pagingState(tab) },
                searchType = searchType,
                searchCount = searchCount,
                listingActions = LazyPromotionListActions(
                    onItemClick = OpenPromotionDetailsAction(analytics, navController),
                    onItemLongClick = { item -> buildShopAction(analytics, navController, item) },
                    onItemOptionClick = { item -> buildDetailAction(analytics, navController, item) },
                    onSortBottomSheetRequest = OpenSortSheetAction(analytics, navController),
                ),
                lazyListState = lazyListState,
                tabEnabledState = AlwaysTruePredicate,
                headerContent = ActiveTabPagerContent(enabledState, filterState, analytics),
                emptyContent = { _, isSearchResult ->
                    ListingPagerContent(isSearchResult, analytics, navController)
                }
            )
        }
    }

    /**
     * Turns an option click on a specific item into a no-argument callback bound to that item.
     */
    private fun buildDetailAction(
        analytics: AnalyticsTracker?,
        navController: NavController,
        item: PromotionItem
    ): () -> Unit = OpenMoreOptionsFromItemAction(analytics, navController, item)

    /**
     * Long clicks use the same more-options action as buildDetailAction, bound to the pressed
     * item.
     */
    private fun buildShopAction(
        analytics: AnalyticsTracker?,
        navController: NavController,
        item: PromotionItem
    ): () -> Unit = OpenMoreOptionsFromItemAction(analytics, navController, item)

    // Sticky filter row, only on the active tab
    private fun ActiveTabPagerContent(
        enabledState: x3_2<Boolean>,
        filterState: FilterTagSelectionState<FilterTag>,
        analytics: AnalyticsTracker?,
    ): x_2.(ListingTab) -> Unit = { selectedTab ->
        if (selectedTab == ListingTab.Active) {
            // The row's enabled flag is read from enabledState when this content composes, and
            // clicks update the shared filterState.
            i("filter") {
                LazyFilterRow(
                    enabled = readEnabled(enabledState),
                    onClick = FilterRowClickAction(filterState, analytics)
                )
            }
        }
    }

    // Empty list: search placeholder, or a prompt to create the first promotion
    @Composable
    private fun ColumnScope.ListingPagerContent(
        isSearchResult: Boolean,
        analytics: AnalyticsTracker?,
        navController: NavController
    ) {
        // weight(1f) gives the placeholder the Column's remaining height, and verticalScroll lets
        // it scroll when its content is taller than that space.
        val contentModifier = Modifier.weight(1f).verticalScroll(rememberScrollState())
        // isSearchResult comes from the pager's emptyContent callback; its first argument is
        // ignored there.
        if (isSearchResult) {
            NoSearchResultPlaceholder(contentModifier)
        } else {
            EmptyListPlaceholder(contentModifier) {
                // With no tracker the event is skipped, but navigation to the editor still
                // happens.
                analytics?.track(AnalyticsEvent("myshop-wow_items_promotion-search", "create_first_promotion"))
                navController.navigate(EditorRoute.Create.route)
            }
        }
    }
}

package app.welmetia.listing

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import app.ui.component.FabButton
import app.ui.component.ToolbarTextField
import app.welmetia.WelmeTiaRoute
import app.welmetia.viewmodel.WelmeTiaListingViewModel
import com.linecorp.renvizo.core.ui.model.ListingViewState
import feature.welmetia.filter.FilterTag
import feature.welmetia.filter.ListingHeader
import feature.welmetia.filter.ListingTab
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import promotion.ListingScope
import promotion.PromotionItem
import promotion.listing.PromotionListingTabs

// The search screen's pieces under the names and forms SearchListingScreenKt and its graph (SearchNavGraphBuilder) call:
// its inner routes, the filter row's content, the state reads, the back button, the search field, the tabs, the sort
// button and the graph itself.

internal typealias SearchRoute = ListingRoute
internal typealias FilterRowClickAction = FilterRowBuilder

internal val WelmeTiaListingViewModel.State.searchType get() = sortState
internal val WelmeTiaListingViewModel.State.recentSearch get() = items

/** A search is kept among the recent searches; the listing itself reloads through its refresh. */
internal fun WelmeTiaListingViewModel.search(query: String) = pushToRecentSearch(query)

internal fun PagerState.v(): Int = currentPage

internal fun LazyListScope.i(key: Any, content: @Composable LazyItemScope.() -> Unit) = stickyHeader(key = key, content = content)

internal fun readViewState(state: State<ListingViewState>): ListingViewState = state.value
internal fun readSearchType(state: State<ListingHeader>): ListingHeader = state.value
internal fun readCount(state: State<Int>): Int = state.value
internal fun readEnabled(state: State<Boolean>): Boolean = state.value

/** The filter row, opaque while the list is scrolled ([enabled]), with the tags that [onClick] lays in it. */
@Composable
internal fun LazyFilterRow(enabled: Boolean, onClick: (LazyListScope) -> Unit) = designsystem.LazyFilterRow(isElevated = enabled) { onClick(this) }

/** Back: from the results to the recent searches, else out of the search. */
@Composable
internal fun SearchBackButton(tracker: AnalyticsTracker?, navHostController: NavHostController, navController: NavController) =
    IconButton(onClick = {
        tracker?.track(AnalyticsEvent.create("myshop-wow_items_promotion-search", "back"))
        if (navHostController.currentDestination?.route != SearchRoute.ResultList.name || !navHostController.popBackStack()) {
            navController.popBackStack()
        }
    }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back") }

/** The search field: a submitted query is searched and its results shown. */
@Composable
internal fun SearchBar(
    query: TextFieldValue,
    onQueryChange: (TextFieldValue) -> Unit,
    focusRequester: FocusRequester,
    navHostController: NavHostController,
    onSearch: (TextFieldValue) -> Unit,
) = ToolbarTextField(
    modifier = Modifier.focusRequester(focusRequester),
    text = "Search by promotion name",
    value = query,
    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
    keyboardActions = KeyboardActions(onSearch = {
        if (query.text.isNotBlank()) {
            onSearch(query)
            navHostController.navigate(SearchRoute.ResultList.name) { launchSingleTop = true }
        }
    }),
    onValueChange = onQueryChange,
    trailingIcon = {},
)

/** The results' tabs, shown on the result list until its Active tab is scrolled. */
@Composable
internal fun ListingTabs(
    pagingItems: LazyPagingItems<PromotionItem>,
    lazyListState: LazyListState,
    currentRoute: SearchRoute?,
    isActiveTab: Boolean,
    isScrolled: Boolean,
    pagerState: PagerState,
    selectedStatus: ListingTab,
    count: Int,
    tracker: AnalyticsTracker?,
    coroutineScope: CoroutineScope,
) = AnimatedVisibility(visible = currentRoute == SearchRoute.ResultList && !(isActiveTab && isScrolled && pagingItems.itemCount != 0)) {
    PromotionListingTabs(selectedStatus, pagerState, pagingItems.loadState.refresh, count, { tabIndex ->
        tracker?.track(AnalyticsEvent.create("myshop-wow_items_promotion-search", "tab"))
        coroutineScope.launch { pagerState.animateScrollToPage(tabIndex) }
    })
}

/** The floating sort button of the results: the sort's name; it opens the results' sort sheet. */
@Composable
internal fun SearchTypeButton(tracker: AnalyticsTracker?, navController: NavController, selectedSearchType: ListingHeader) =
    FabButton(onClick = {
        tracker?.track(AnalyticsEvent.create("myshop-wow_items_promotion-search", "open_sort_bottomsheet"))
        navController.navigate(WelmeTiaRoute.SortingOrderBottomSheet(listingType = ListingScope.SearchResult).route)
    }) { Text(selectedSearchType.fullName) }

/** The search's inner graph (recent searches and the result list), built by SearchNavGraphBuilder. */
internal fun NavGraphBuilder.searchListingGraph(
    viewModel: WelmeTiaListingViewModel,
    modifier: Modifier,
    focusRequester: FocusRequester,
    tracker: AnalyticsTracker?,
    coroutineScope: CoroutineScope,
    focusManager: FocusManager,
    navHostController: NavHostController,
    pagerState: PagerState,
    lazyListState: LazyListState,
    viewState: ListingViewState,
    selectedSearchType: ListingHeader,
    count: Int,
    navController: NavController,
    isScrolled: Boolean,
    recentSearch: app.ui.state.FilterTagSelectionState<FilterTag>,
) = SearchNavGraphBuilder(
    viewModel, modifier, focusRequester, tracker, coroutineScope, focusManager, navHostController, pagerState, lazyListState,
    mutableStateOf(viewState), mutableStateOf(selectedSearchType), mutableStateOf(count), navController, mutableStateOf(isScrolled),
    recentSearch,
)(this)

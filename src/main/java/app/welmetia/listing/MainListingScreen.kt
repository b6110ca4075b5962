/*
 * Renders the promotion listing screen: a scaffold with an app bar, tabs, a sort floating button
 * and a horizontal pager of paged promotion lists, all fed from the view model's promotion state.
 * Tab, count and filter flows are collected as Compose state, and the pager's settled page is
 * written back into the tab state, so swipes and tab taps both reach the view model. A view state
 * derived from the paging load state and item count drives the app bar, the pager and a
 * scroll-to-top effect. Each user action is a small private class implementing a function type; it
 * logs an analytics event through a possibly null tracker, then navigates or changes state.
 */
package app.welmetia.listing

import analytics.AnalyticsTracker
import analytics.analyticsEvent
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import app.welmetia.resources.R
import com.linecorp.renvizo.core.ui.model.ListingViewState
import designsystem.AnimatedFloatingButton
import designsystem.FloatingButton
import designsystem.LazyFilterRow
import designsystem.MenuButton
import app.ui.component.Tag
import designsystem.TagColor
import app.ui.state.FilterTagSelectionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import lazylist.isAtTop
import lazylist.rememberFloatingButtonVisible
import lazylist.rememberIsScrolled
import feature.welmetia.filter.FilterTag
import feature.welmetia.filter.ListingTab
import moreoptions.navigateToPromotionMoreOptions
import org.koin.androidx.compose.koinViewModel
import app.res.ext.NoSearchResultPlaceholder
import promotion.ListingType
import promotion.PromotionItem
import promotionlisting.AppBar
import promotion.listing.EmptyListPlaceholder
import promotion.listing.LazyPromotionListActions
import promotionlisting.LazyPromotionListHorizontalPager
import promotion.listing.PromotionListingScaffold
import promotion.listing.PromotionListingTabs
import app.welmetia.PromotionEditorRoute
import routes.PromotionRoutes
import app.welmetia.WelmeTiaRoute
import tracking.LocalAnalyticsTracker
import tracking.screenViewingEffect
import trackingparams.filterParam
import trackingparams.tabParam
import app.welmetia.viewmodel.WelmeTiaListingViewModel

/**
 * Builds the screen from the injected view model. The NavController is shared by every action
 * class below, and one remembered list state and one pager state are handed to the pager, so the
 * tabs, app bar and floating button all react to the same scroll positions.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun WelmeTiaListingScreen(
    navController: NavController,
    modifier: Modifier = Modifier,
    viewModel: WelmeTiaListingViewModel = koinViewModel(),
) {
    val tracker = LocalAnalyticsTracker.current
    screenViewingEffect(screen = "myshop-wow_items_promotion")
    val scope = rememberCoroutineScope()

    // Collected as State, so reads inside the scaffold lambdas recompose when the view model
    // emits.
    val tabState = viewModel.promotion.tabState.collectAsState()
    val countState = viewModel.promotion.countState.collectAsState()
    val filterState = viewModel.promotion.filterState.collectAsState()

    val listState = rememberLazyListState()
    // One pager page per ListingTab entry, so a page index doubles as a tab ordinal, e.g. page 0
    // is ListingTab.entries[0].
    val pagerState = rememberPagerState {
        ListingTab.entries.size
    }
    // Keeps the view model's tab in sync with the settled pager page
    LaunchedEffect(key1 = pagerState.settledPage) {
        // The index is always in range because the pager has exactly entries.size pages.
        viewModel.promotion.tabState.value = ListingTab.entries[pagerState.settledPage]
    }
    val tagsState = viewModel.promotion.tagsState
    val pagingItems = viewModel.promotion.searchListing.collectAsLazyPagingItems()
    // The remember keys create a new derived state whenever the load state or the loaded item
    // count changes. The view state is then computed from both, with the third argument fixed to
    // false.
    val listingState = remember(pagingItems.loadState, pagingItems.itemSnapshotList.size) {
        derivedStateOf {
            ListingViewState.viewStateOf(
                pagingItems.loadState,
                pagingItems.itemSnapshotList.size,
                false,
            )
        }
    }
    // Read once per composition, so the effect below restarts only when the view state itself
    // changes.
    val listingViewState = listingState.value
    // Scrolls back to the top once the listing turns empty or fails to refresh
    LaunchedEffect(key1 = listingViewState) {
        if (listingState.value in listOf(
                ListingViewState.Empty,
                ListingViewState.RefreshError,
            )
        ) {
            // Because the effect is keyed on the view state, a new state that arrives during this
            // 400 ms wait cancels the pending scroll before it starts.
            delay(timeMillis = 400)
            try {
                listState.animateScrollToItem(index = 0)
            } catch (e: IllegalArgumentException) {
                // a failed scroll is ignored
            }
        }
    }
    val isListScrolled = listState.rememberIsScrolled()
    // Follows currentPage rather than settledPage, so it can turn true while a swipe is still
    // moving toward the Active page, before the view model's tab is updated.
    val isTabActive = remember(pagerState) {
        derivedStateOf { pagerState.currentPage == ListingTab.Active.ordinal }
    }

    PromotionListingScaffold(
        modifier = modifier.systemBarsPadding(),
        topBar = {
            AppBar(
                listingViewState = listingState.value,
                showDivider = !isTabActive.value || !isListScrolled.value,
                pagingItems = pagingItems,
                title = { Text(text = stringResource(id = R.string.title)) },
                navigationIcon = {
                    BackButton(onClick = BackClickAction(tracker, navController))
                },
                actions = {
                    val labelSearch = stringResource(id = R.string.search)
                    MenuButton(
                        text = labelSearch,
                        onClick = SearchClickAction(tracker, navController),
                        icon = { Icon(imageVector = Icons.Default.Search, contentDescription = null) },
                    )
                    MenuButton(
                        text = stringResource(id = R.string.create_promotion),
                        onClick = CreateClickAction(pagingItems, tracker, navController, countState),
                        icon = { Icon(imageVector = Icons.Default.Add, contentDescription = null) },
                    )
                },
                tabs = {
                    val isTabsVisible = if (pagingItems.itemCount != 0) {
                        // With items present, the tabs on the Active tab hide once the list is
                        // scrolled, and on any other tab they show only while the list sits at its
                        // top. With zero items they always show.
                        if (isTabActive.value) !isListScrolled.value else listState.isAtTop()
                    } else {
                        true
                    }
                    AnimatedVisibility(visible = isTabsVisible) {
                        PromotionListingTabs(
                            tabState.value,
                            pagerState,
                            pagingItems.loadState.refresh,
                            countState.value,
                            TabSelectedAction(tracker, scope, pagerState),
                        )
                    }
                },
            )
        },
        floatingActionButton = {
            val isFloatingButtonVisible = listState.rememberFloatingButtonVisible(pagingItems.itemCount)
            AnimatedFloatingButton(
                visible = isFloatingButtonVisible.value && !pagerState.isScrollInProgress,
            ) {
                // Hidden while the pager is mid-swipe, even when the list position alone would
                // show it. Its label animates between full names as the sort filter changes.
                FloatingButton(onClick = SortClickAction(tracker, navController)) {
                    AnimatedContent(
                        targetState = filterState.value.getFullName(),
                        label = "Sorting attribute text",
                    ) { fullName ->
                        Text(text = fullName)
                    }
                }
            }
        },
    ) {
        // All pages share one LazyListState, and each page gets its items by collecting the same
        // searchListing flow through pagingItemsOf.
        LazyPromotionListHorizontalPager(
            listingViewState = listingState.value,
            pagerState = pagerState,
            pagingItemsOf = { viewModel.promotion.searchListing.collectAsLazyPagingItems() },
            sortingType = filterState.value,
            promotionCount = countState.value,
            actions = LazyPromotionListActions(
                onItemClick = PromotionClickAction(tracker, navController),
                onItemLongClick = { item -> OpenMoreOptionsFromCardAction(tracker, navController, item) },
                onItemOptionClick = { item -> OpenMoreOptionsAction(tracker, navController, item) },
                onSortBottomSheetRequest = SortFromHeaderAction(tracker, navController),
            ),
            listState = listState,
            hasFilter = remember(viewModel) { HasPromotionsPredicate(viewModel) },
            header = { tab ->
                if (tab == ListingTab.Active) {
                    // Only the Active tab gets the sticky filter row, and its elevation follows
                    // the shared list-scrolled flag.
                    stickyHeader(key = "filter") {
                        LazyFilterRow(isElevated = isListScrolled.value) {
                            val tags = tagsState.items
                            // One Tag per selection item, each wired to its own FilterSelectAction
                            // bound to that item.
                            items(tags) { item ->
                                Tag(
                                    onClick = FilterSelectAction(tagsState, item, tracker),
                                    selected = item.selected,
                                    color = TagColor.Grey,
                                ) {
                                    Text(text = item.tag.getFullName())
                                }
                            }
                        }
                    }
                }
            },
        ) { _, hasFilter ->
            val scrollModifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
            // hasFilter comes from HasPromotionsPredicate, which is true while any filter tag is
            // selected. An empty result then shows the no-search-result placeholder instead of the
            // create-first-promotion prompt.
            if (hasFilter) {
                NoSearchResultPlaceholder(scrollModifier)
            } else {
                EmptyListPlaceholder(
                    modifier = scrollModifier,
                    onCtaClick = CreateFirstPromotionAction(tracker, navController),
                )
            }
        }
    }
}

/**
 * Logs a back event, then pops the back stack. A null tracker skips only the logging, and the same
 * holds for every action class below.
 */
private class BackClickAction(
    private val tracker: AnalyticsTracker?,
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        tracker?.track(analyticsEvent("myshop-wow_items_promotion", "back"))
        navController.popBackStack()
    }
}

private class SearchClickAction(
    private val tracker: AnalyticsTracker?,
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        tracker?.track(analyticsEvent("myshop-wow_items_promotion", "search"))
        navController.navigate(WelmeTiaRoute.Search(null).route)
    }
}

/**
 * Holds references to the paging items and the count state, so the check runs on the values
 * current at click time, not at construction.
 */
private class CreateClickAction(
    private val pagingItems: LazyPagingItems<PromotionItem>,
    private val tracker: AnalyticsTracker?,
    private val navController: NavController,
    private val countState: State<Int>,
) : () -> Unit {
    override fun invoke() {
        // Counts as the first promotion only when the refresh has finished without error and the
        // count is zero. For example, a click during a refresh with count 0 still logs
        // create_promotion.
        val isFirstPromotion =
            pagingItems.loadState.refresh is LoadState.NotLoading && countState.value == 0
        val event = if (isFirstPromotion) {
            "create_first_promotion"
        } else {
            "create_promotion"
        }
        tracker?.track(analyticsEvent("myshop-wow_items_promotion", event))
        navController.navigate(PromotionRoutes.CreatePromotionRoute.route)
    }
}

/**
 * Logs the tapped index, then animates the pager in the screen's coroutine scope. Once the page
 * settles, the effect on settledPage writes the matching tab into the view model.
 */
private class TabSelectedAction(
    private val tracker: AnalyticsTracker?,
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
) : (Int) -> Unit {
    override fun invoke(tabIndex: Int) {
        tracker?.track(analyticsEvent("myshop-wow_items_promotion", "tab", tabParam(tabIndex)))
        scope.launch {
            pagerState.animateScrollToPage(tabIndex)
        }
    }
}

private class SortClickAction(
    private val tracker: AnalyticsTracker?,
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        tracker?.track(analyticsEvent("myshop-wow_items_promotion", "open_sort_bottomsheet"))
        // Opens the same bottom sheet route as SortFromHeaderAction; the two differ only in the
        // event they log.
        navController.navigate(WelmeTiaRoute.SortingOrderBottomSheet(listingType = ListingType.Listing).route)
    }
}

private class OpenMoreOptionsAction(
    private val tracker: AnalyticsTracker?,
    private val navController: NavController,
    private val promotionItem: PromotionItem,
) : () -> Unit {
    override fun invoke() {
        tracker?.track(analyticsEvent("myshop-wow_items_promotion", "open_promotion_more_options"))
        navigateToPromotionMoreOptions(navController, promotionItem.id)
    }
}

/**
 * Behaves exactly like OpenMoreOptionsAction and logs the same event. The screen wires this one to
 * long clicks and the other to the option button.
 */
private class OpenMoreOptionsFromCardAction(
    private val tracker: AnalyticsTracker?,
    private val navController: NavController,
    private val promotionItem: PromotionItem,
) : () -> Unit {
    override fun invoke() {
        tracker?.track(analyticsEvent("myshop-wow_items_promotion", "open_promotion_more_options"))
        navigateToPromotionMoreOptions(navController, promotionItem.id)
    }
}

private class PromotionClickAction(
    private val tracker: AnalyticsTracker?,
    private val navController: NavController,
) : (PromotionItem) -> Unit {
    override fun invoke(promotionItem: PromotionItem) {
        tracker?.track(analyticsEvent("myshop-wow_items_promotion", "open_promotion_details"))
        // Opens the editor route for the clicked item's id.
        navController.navigate(PromotionEditorRoute(id = promotionItem.id).route)
    }
}

private class SortFromHeaderAction(
    private val tracker: AnalyticsTracker?,
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        tracker?.track(analyticsEvent("myshop-wow_items_promotion", "open_sort_bottomsheet_from_header"))
        navController.navigate(WelmeTiaRoute.SortingOrderBottomSheet(listingType = ListingType.Listing).route)
    }
}

/**
 * Bound to one tag item when it is created, so the filter row builds a new instance per item.
 */
private class FilterSelectAction(
    private val tagsState: FilterTagSelectionState<FilterTag>,
    private val tag: FilterTagSelectionState.Item<FilterTag>,
    private val tracker: AnalyticsTracker?,
) : () -> Unit {
    override fun invoke() {
        // Selection happens before logging, so filterParam reports the selection as it stands
        // after the tap.
        tagsState.select(target = tag.tag)
        tracker?.track(analyticsEvent("myshop-wow_items_promotion", "filter_promotion", filterParam(tagsState)))
    }
}

private class CreateFirstPromotionAction(
    private val tracker: AnalyticsTracker?,
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        tracker?.track(analyticsEvent("myshop-wow_items_promotion", "create_first_promotion"))
        // Goes to the same destination as the create menu button, but always logs
        // create_first_promotion, because it is wired only to the empty-list placeholder.
        navController.navigate(PromotionRoutes.CreatePromotionRoute.route)
    }
}

/**
 * Ignores the tab it is given and answers from the view model's current tag selection. The screen
 * remembers one instance per view model.
 */
private class HasPromotionsPredicate(
    private val viewModel: WelmeTiaListingViewModel,
) : (ListingTab) -> Boolean {
    override fun invoke(activeTab: ListingTab): Boolean {
        return viewModel.promotion.tagsState.selectedTags.isNotEmpty()
    }
}

package app.coupon.listing

import analytics.trackAction
import analytics.trackActionWithParams
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import bottomsheet.CouponBottomSheet
import bottomsheet.rememberCouponSheetState
import com.linecorp.renvizo.core.ui.model.ListingViewState
import common.isCtrlFPressed
import common.isCtrlNPressed
import common.rememberSortByFloatingActionButtonVisibility
import common.stickyHeaderHasBecomeStickied
import couponres.R
import designsystem.MyShopFabAnimatedVisibility
import designsystem.MyShopFloatingActionButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import coupon.listing.CouponListingAppBar
import coupon.listing.CouponListingScaffold
import coupon.listing.LazyCouponListActions
import listing.LazyCouponListHorizontalPager
import coupon.listing.ScaffoldTopBarScopes
import coupon.listing2.CouponSortOrder
import coupon.listing2.ListingTab
import app.coupon.route.CouponRoute
import screen.sortBottomSheetRoute
import tracking.screenViewingEffect
import tracking.trackerLocal
import app.coupon.viewmodel.CouponListingViewModel

@Composable
fun CouponListingScreen(
    navController: NavController,
    viewModel: CouponListingViewModel,
    modifier: Modifier = Modifier,
    onClose: () -> Unit
) {
    val tracker = trackerLocal.current
    screenViewingEffect("coupon_list")
    val shopInfo by viewModel.shopInfo.collectAsState()
    val context = LocalContext.current
    val localFocusManager = LocalFocusManager.current
    val coroutineScope = rememberCoroutineScope()
    val gridState = rememberPagerState(pageCount = { ListingTab.entries.size })
    // The pager's page count is ListingTab.entries.size, so currentPage is always a valid index
    // into entries and each page maps to one tab by ordinal.
    val currentTab by rememberUpdatedState(newValue = ListingTab.entries[gridState.currentPage])
    // Everything read from couponListing below (scroll state, sort option, paging items) follows
    // the visible tab and switches when the pager settles on another page.
    val couponListing = when (currentTab) {
        ListingTab.SellerCoupon -> viewModel.couponListing.sellerCouponListing
        ListingTab.LineSubsidizedCoupon -> viewModel.couponListing.norleRaCouponListing
    }
    val lazyListState = couponListing.pagination
    val stuck by lazyListState.stickyHeaderHasBecomeStickied()
    val sortingOption by couponListing.sortingOption.collectAsState()
    val pagingItems = couponListing.listing.collectAsLazyPagingItems()
    // Saveable, so an open sort sheet stays open after the activity is recreated.
    val showSortOptionBottomSheet = rememberSaveable { mutableStateOf(false) }
    if(showSortOptionBottomSheet.value) {
        val bottomSheetState = rememberCouponSheetState()
        // Kept while the sheet stays open, so tracking keeps the tab it was opened from even if
        // the tab changes underneath. Closing the sheet leaves this branch, so reopening it builds
        // a fresh key.
        val bottomSheetKey = remember {
            sortBottomSheetRoute(listingTab = currentTab)
        }
        screenViewingEffect(bottomSheetKey)
        // The hide animation runs before the flag is cleared. Clearing it first would drop the
        // sheet from composition at once, with no closing animation.
        fun hideBottomSheet() {
            coroutineScope.launch {
                bottomSheetState.hide()
                showSortOptionBottomSheet.value = false
            }
        }

        // Only composed while the sheet is shown, so Back closes the sheet instead of leaving the
        // screen.
        BackHandler {
            tracker?.trackAction(bottomSheetKey, "close")
            hideBottomSheet()
        }

        CouponBottomSheet(
            onDismissRequest = {
                tracker?.trackAction(bottomSheetKey, "close")
                showSortOptionBottomSheet.value = false
            },
            sheetState = bottomSheetState,
            content = {
                SortingOptionBottomSheetContent(
                    modifier = Modifier.systemBarsPadding(),
                    selectedOption = sortingOption,
                    onItemSelected = { selectedValue ->
                        tracker?.trackAction(bottomSheetKey, selectedValue.name)
                        couponListing.updateSortingOption(selectedValue)
                        hideBottomSheet()
                    }
                )
            }
        )
    }

    val searchFocusRequester = remember { FocusRequester() }

    // Runs once on first composition. It gives the scaffold focus so the key shortcuts below work
    // before the user touches anything.
    val effectBlock: suspend CoroutineScope.() -> Unit = {
        searchFocusRequester.requestFocus()
    }

    LaunchedEffect(
        Unit,
        block = effectBlock
    )

    // Returning true consumes the event so focused children never see it. Returning false lets it
    // pass on.
    fun onPreviewKeyEvent(it: KeyEvent): Boolean {
        return when {
            // Shortcuts are handled on key down only.
            it.type == KeyEventType.KeyUp -> {
                false
            }
            isCtrlFPressed(keyEvent = it) -> {
                tracker?.trackActionWithParams("coupon_list", "search")
                // Opens search with an empty query.
                navController.navigate(CouponRoute.Listing.SearchRoute(viewModel.channelId, "").route)
                true
            }
            isCtrlNPressed(keyEvent = it) -> {
                tracker?.trackActionWithParams("coupon_list", "create")
                navController.navigate(CouponRoute.CreateCouponLanding(viewModel.channelId, null).route)
                true
            }

            // The scroll calls suspend, so they are launched and the key is consumed at once
            // without waiting for the scroll to finish.
            it.key == Key.MoveHome -> {
                coroutineScope.launch {
                    lazyListState.scrollToStartItem()
                }

                true
            }

            it.key == Key.MoveEnd -> {
                coroutineScope.launch {
                    lazyListState.scrollToEndItem()
                }

                true
            }

            // Left and Right act on the current tab's list state, not on the pager, and are always
            // consumed.
            it.key == Key.DirectionLeft -> {
                coroutineScope.launch {
                    lazyListState.scrollLeftAnimation()
                }

                true
            }

            it.key == Key.DirectionRight -> {
                coroutineScope.launch {
                    lazyListState.scrollRightAnimation()
                }

                true
            }
            else -> {
                false
            }
        }
    }

    // focusRequester comes before focusable, so the focus request in the effect above lands on
    // this focusable node and key events reach the preview handler.
    val scaffoldModifier = modifier
        .focusRequester(searchFocusRequester)
        .onPreviewKeyEvent(::onPreviewKeyEvent)
        .focusable()

    val scaffoldTopBar: @Composable (ScaffoldTopBarScopes.() -> Unit) = {
        val viewState by pagingItems.viewState
        CouponListingAppBar(
            navigationIcon = {},
            scrollStickied = !stuck,
            listingAppBar = {
                TopBarContent(
                    tracker = tracker,
                    onClose = onClose
                )
            },
            listingActionBar = {
                ListingActionBar(
                    shopInfo = shopInfo,
                    tracker = tracker,
                    context = context,
                    localFocusManager = localFocusManager,
                    navController = navController,
                    viewModel = viewModel
                )
            },
            mainAppBar = {
                AppBarContent(
                    pagingItems = pagingItems,
                    viewModel = viewModel,
                    stickyHeaderHasBecomeStickied = stuck,
                    gridScrollState = gridState,
                    currentTab = currentTab,
                    tracker = tracker,
                    coroutineScope = coroutineScope,
                    navController = navController
                )
            },
            pagingItems = pagingItems,
            viewState = viewState
        )
    }

    // Hidden while the pager is being swiped, even when list scroll position and item count would
    // show it.
    val sortOptionsFab: @Composable () -> Unit = {
        MyShopFabAnimatedVisibility(
            visible = rememberSortByFloatingActionButtonVisibility(
                lazyListState = lazyListState,
                itemsSize = pagingItems.itemCount
            ).value && !gridState.isScrollInProgress,
            content = {
                SortOptionsContent(
                    sortingOption = sortingOption,
                    tracker = tracker,
                    currentTab = currentTab,
                    showSortOptionBottomSheet = showSortOptionBottomSheet
                )
            }
        )
    }


    val mainContent: @Composable (PaddingValues.() -> Unit) = {
        val horizontalPagerPaddingValues = this
        val horizontalPagerGridState = rememberLazyListState()
        val horizontalPagerListState = rememberLazyListState()
        val scaffoldModifier = Modifier
            .padding(horizontalPagerPaddingValues)
            .fillMaxSize()
        val actions = LazyCouponListActions(
            viewClickAction = CouponViewClickAction(
                tracker = tracker,
                navController = navController,
                viewModel = viewModel,
                currentTab = currentTab
            ),
            displayMoreMenuAction = { couponItem ->
                if(couponItem.isSubsidized) null
                else {
                    // Subsidized coupons get no more-menu. The null means the item has no menu.
                    CouponMoreMenuAction(
                        tracker = tracker,
                        navController = navController,
                        viewModel = viewModel,
                        couponItem = couponItem,
                        currentTab = currentTab
                    )
                }
            },
            displayMoreMenuTapAction = { couponItem ->
                if(couponItem.isSubsidized) null
                else {
                    // Same rule as above for the tap action: none for subsidized coupons.
                    CouponMoreMenuTapAction(
                        tracker = tracker,
                        navController = navController,
                        viewModel = viewModel,
                        couponItem = couponItem,
                        currentTab = currentTab
                    )
                }
            },
            pullRefreshAction = PullRefreshAction(
                tracker = tracker
            ),
            headerSortAction = ListHeaderSortAction(
                tracker = tracker,
                currentTabState = currentTab,
                showSortOptionsSheet = showSortOptionBottomSheet
            )
        )

        LazyCouponListHorizontalPager(
            gridScrollState = gridState,
            tabToCouponListFilterMapper = remember(viewModel) {
                // Remembered per view model so the pager receives the same mapper instance on
                // every recomposition.
                viewModel::tabToCouponFilter
            },
            actions = actions,
            modifier = scaffoldModifier,
            tabFilterEnabledProvider = TabFilterEnabledProvider(viewModel),
            lineSubsidizedTabSupportProvider = TrueTabPredicate.INSTANCE,
            tabPager = CouponTabPager(
                viewModel = viewModel,
                horizontalPagerGridState = horizontalPagerGridState,
                horizontalPagerListState = horizontalPagerListState,
                stickyHeaderHasStuck = stuck,
                tracker = tracker,
                navController = navController
            ),
            tabContent = CouponPagerContent(
                tracker = tracker,
                navController = navController,
                viewModel = viewModel,
                context = context
            )
        )
    }

    CouponListingScaffold(
        topBar = scaffoldTopBar,
        modifier = scaffoldModifier,
        fab = sortOptionsFab,
        content = mainContent
    )
}

@Composable
fun SortingOptionFloatingActionButton(
    sortingOption: CouponSortOrder?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    MyShopFloatingActionButton(
        onClick = onClick,
        modifier = modifier,
        content = {
            val text = sortingOption?.getFullName() ?: stringResource(R.string.sorting_option_default)
            AnimatedContent(
                targetState = text,
                label = "Sorting attribute text"
            ) { targetText ->
                Text(text = targetText)
            }
        }
    )
}

/**
 * Builds the listing view state from the paging load state and the loaded item count.
 */
val LazyPagingItems<*>.viewState: State<ListingViewState>
    @Composable get() {
        val currentLoadState = loadState
        val size = itemSnapshotList.size
        // Keyed on load state and snapshot size, so a new derived state is created whenever either
        // changes. Other recompositions reuse the remembered one.
        return remember(currentLoadState, size) {
            derivedStateOf {
                ListingViewState.viewStateOf(loadState, itemSnapshotList.size, false)
            }
        }
    }

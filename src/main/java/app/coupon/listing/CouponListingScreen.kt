/*
 * Shows a two-tab coupon listing in which a horizontal pager picks the tab, and the tab picks
 * which view-model listing feeds the app bar, the sort button and the keyboard shortcuts. Each
 * listing supplies a pagination state, a mutable sort-order flow and paged items. A saveable flag
 * opens a sort bottom sheet, and choosing an option writes it back to the current listing's sort
 * order before the sheet hides. The scaffold requests focus once on entry so its preview key
 * handler gets shortcuts without a tap. Two helpers follow: a button that labels the active sort
 * order, and a paging extension that derives a ListingViewState.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.coupon.listing

import app.tracking.trackAction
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
import evnera.banner.EvneRaCouponNoticeBanner
import com.linecorp.renvizo.core.ui.model.ListingViewState
import app.ui.isCtrlFPressed
import app.ui.isCtrlNPressed
import app.ui.rememberSortByFloatingActionButtonVisibility
import app.ui.stickyHeaderHasBecomeStickied
import couponres.R
import app.ui.component.MyShopAppBar
import app.ui.component.MyShopFabAnimatedVisibility
import app.ui.component.MyShopFloatingActionButton
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalClipboardManager
import com.linecorp.renvizo.core.model.coupon.CouponItem
import coupon.listing.CouponEmptyListPlaceholder
import coupon.listing.CouponListingTabRow
import coupon.listing.LazyCouponListHorizontalPager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import coupon.listing.CouponListingScaffold
import coupon.listing.LazyCouponListActions
import coupon.listing.ScaffoldTopBarScope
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
    val shopInfo = viewModel.shopInfo.collectAsState()
    val clipboard = LocalClipboardManager.current
    val context = LocalContext.current
    val localFocusManager = LocalFocusManager.current
    val coroutineScope = rememberCoroutineScope()
    // The page count comes from ListingTab.entries, so page index n maps straight to entries[n];
    // for example, page 1 is the second tab.
    val gridState = rememberPagerState(pageCount = { ListingTab.entries.size })
    // Reading gridState.currentPage here makes the screen recompose when the page settles, so
    // currentTab and every value derived from it below follow the visible tab.
    val currentTab by rememberUpdatedState(newValue = ListingTab.entries[gridState.currentPage])
    // This when covers both tabs exhaustively, so adding a ListingTab entry needs a branch here
    // and in the pager's listingState mapping further down.
    val couponListing = when (currentTab) {
        ListingTab.SellerCoupon -> viewModel.couponListing.sellerCouponListing
        ListingTab.LineSubsidizedCoupon -> viewModel.couponListing.norleRaCouponListing
    }
    val lazyListState = couponListing.pagination
    // The State object itself, not just its value, is handed to CouponTabPager, so the pager reads
    // the sticky flag where it is used.
    val stuckState = lazyListState.stickyHeaderHasBecomeStickied()
    val stuck by stuckState
    val sortingOption by couponListing.sortingOption.collectAsState()
    val pagingItems = couponListing.listing.collectAsLazyPagingItems()
    // Saveable, so an open sort sheet is shown again after a configuration change.
    val showSortOptionBottomSheet = rememberSaveable { mutableStateOf(false) }
    if(showSortOptionBottomSheet.value) {
        val bottomSheetState = rememberCouponSheetState()
        // With no keys, the route is fixed to the tab that was current when the sheet opened.
        // Closing the sheet leaves this if-block, so reopening it builds a fresh route for the tab
        // current then.
        val bottomSheetKey = remember {
            sortBottomSheetRoute(listingTab = currentTab)
        }
        screenViewingEffect(bottomSheetKey)
        // Hides the sheet with its animation first and only then clears the flag, so the sheet is
        // not pulled out of composition mid-animation.
        fun hideBottomSheet() {
            coroutineScope.launch {
                bottomSheetState.hide()
                showSortOptionBottomSheet.value = false
            }
        }

        // While the sheet is shown, Back closes the sheet and is tracked, instead of leaving the
        // screen.
        BackHandler {
            tracker?.trackAction(bottomSheetKey, "close")
            hideBottomSheet()
        }

        // On dismissal the sheet has already closed itself, so only the flag is cleared. A
        // selection stores the new order on the current listing, which reaches the paged list
        // through couponListing, and then hides the sheet through hideBottomSheet.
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
                    onSelect = { selectedValue ->
                        tracker?.trackAction(bottomSheetKey, selectedValue.name)
                        couponListing.sortingOption.value = selectedValue
                        hideBottomSheet()
                    }
                )
            }
        )
    }

    val searchFocusRequester = remember { FocusRequester() }

    val effectBlock: suspend CoroutineScope.() -> Unit = {
        searchFocusRequester.requestFocus()
    }

    // Keyed on Unit, so focus is requested once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(
        Unit,
        block = effectBlock
    )

    // Returning true consumes the event. KeyUp is rejected first, so each shortcut fires once per
    // press, on key down; keys not matched fall through as false to the focused children. The
    // scroll keys act on the current tab's list state.
    fun onPreviewKeyEvent(it: KeyEvent): Boolean {
        return when {
            // Shortcuts are handled on key down only.
            it.type == KeyEventType.KeyUp -> {
                false
            }
            it.isCtrlFPressed -> {
                tracker?.trackAction("coupon_list", "search")
                navController.navigate(SearchRoute(viewModel.channelId, "").route)
                true
            }
            it.isCtrlNPressed -> {
                tracker?.trackAction("coupon_list", "create")
                navController.navigate(CouponRoute.CreateCouponLanding(viewModel.channelId, null).route)
                true
            }

            it.key == Key.MoveHome -> {
                coroutineScope.launch {
                    scrollToStart(lazyListState)
                }

                true
            }

            it.key == Key.MoveEnd -> {
                coroutineScope.launch {
                    scrollToEnd(lazyListState)
                }

                true
            }

            it.key == Key.DirectionLeft -> {
                coroutineScope.launch {
                    scrollLeftAnimation(lazyListState)
                }

                true
            }

            it.key == Key.DirectionRight -> {
                coroutineScope.launch {
                    scrollRightAnimation(lazyListState)
                }

                true
            }
            else -> {
                false
            }
        }
    }

    // focusRequester comes before focusable so the requested focus lands on this node, and key
    // events then pass through its preview handler.
    val scaffoldModifier = modifier
        .focusRequester(searchFocusRequester)
        .onPreviewKeyEvent(::onPreviewKeyEvent)
        .focusable()

    // viewState is derived from the current tab's paged items, so the bar's state follows a tab
    // switch; the banner's visibility is collected inside this lambda.
    val scaffoldTopBar: @Composable (ScaffoldTopBarScope.() -> Unit) = {
        val viewState by pagingItems.viewState
        AppBar(
            leadingContent = {
                MyShopAppBar(
                    title = MainListingComposables.appBarIcon,
                    navigationIcon = { TopBarContent(tracker, onClose)(this, currentComposer, 0) },
                    actions = { ListingActionBar(shopInfo, tracker, context, clipboard, navController, viewModel)(this, currentComposer, 0) },
                )
                CouponListingTabRow(
                    tab = currentTab,
                    pagerState = gridState,
                    onClick = { index, _ -> coroutineScope.launch { gridState.animateScrollToPage(index) } },
                )
                // The rich-menu template notice: its link opens the create landing, its dismiss hides it.
                val evneRaBannerVisible by viewModel.evneRaBannerVisible.collectAsState()
                if (evneRaBannerVisible) {
                    // The banner link opens the create-coupon landing for this channel, and
                    // dismissal goes to the view model, which controls evneRaBannerVisible.
                    EvneRaCouponNoticeBanner(
                        onClick = { navController.navigate(CouponRoute.CreateCouponLanding(viewModel.channelId, null).route) },
                        onDismissClick = viewModel::dismissEvneRaBanner,
                    )
                }
            },
            controller = pagingItems,
            state = viewState,
        )
    }

    // The button shows only when the visibility helper allows it for the current list and no tab
    // swipe is under way, so it hides while pages are being dragged.
    val sortOptionsFab: @Composable () -> Unit = {
        MyShopFabAnimatedVisibility(
            visible = rememberSortByFloatingActionButtonVisibility(
                lazyListState = lazyListState,
            ).value && !gridState.isScrollInProgress,
            content = {
                SortingOptionFloatingActionButton(
                    sortingOption = sortingOption,
                    onClick = SortOptionsClickAction(tracker, currentTab, showSortOptionBottomSheet),
                )
            }
        )
    }


    // The scaffold's inner padding arrives as the receiver. The local scaffoldModifier here
    // shadows the outer one and applies only that padding and full size, not the focus or key
    // handling.
    val mainContent: @Composable (PaddingValues.() -> Unit) = {
        val horizontalPagerPaddingValues = this
        val horizontalPagerGridState = rememberLazyListState()
        val horizontalPagerListState = rememberLazyListState()
        val scaffoldModifier = Modifier
            .padding(horizontalPagerPaddingValues)
            .fillMaxSize()
        val actions = LazyCouponListActions(
            onItemClick = CouponItemClickAction(tracker, currentTab, navController, viewModel),
            onItemLongClick = object : LazyCouponListActions.ItemOptionFactory {
                // Subsidized coupons show no more-menu, so their action is never reached.
                override fun optionClickFor(item: CouponItem): () -> Unit =
                    MoreMenuClickAction(tracker, currentTab, navController, viewModel, item)
            },
            onItemOptionClick = object : LazyCouponListActions.ItemOptionFactory {
                // Each item gets its own option action, built with the current tab so tracking
                // records which listing the tap came from.
                override fun optionClickFor(item: CouponItem): () -> Unit =
                    MoreMenuTapAction(tracker, currentTab, navController, viewModel, item)
            },
            onPullRefresh = PullRefreshAction(tracker),
            onSortBottomSheetRequest = SortOptionsClickAction(tracker, currentTab, showSortOptionBottomSheet),
        )

        val tabPager = CouponTabPager(viewModel, horizontalPagerGridState, horizontalPagerListState, stuckState, tracker, navController)
        LazyCouponListHorizontalPager(
            state = gridState,
            listingState = remember(viewModel) {
                { tab: ListingTab ->
                    when (tab) {
                        // Each pager page resolves its listing from its own tab rather than
                        // currentTab, so a neighbouring page shows its own data while swiping. The
                        // lambda is remembered per viewModel, so it stays the same instance across
                        // recompositions.
                        ListingTab.SellerCoupon -> viewModel.couponListing.sellerCouponListing
                        ListingTab.LineSubsidizedCoupon -> viewModel.couponListing.norleRaCouponListing
                    }
                }
            },
            actions = actions,
            modifier = scaffoldModifier,
            header = { tab ->
                val scope = this
                with(tabPager) { scope.Content(tab) }
            },
            empty = { tab, _ ->
                CouponEmptyListPlaceholder(
                    listingTab = tab,
                    onCreate = { navController.navigate(CouponRoute.CreateCouponLanding(viewModel.channelId, null).route) },
                    onJoinCampaign = {},
                )
            },
        )
    }

    // The outer modifier carries focus and key handling for the whole screen, while padding
    // reaches the content through mainContent.
    CouponListingScaffold(
        topBar = scaffoldTopBar,
        modifier = scaffoldModifier,
        floatingActionButton = sortOptionsFab,
        content = mainContent
    )
}

/**
 * Labels the button with the sort order's fullName, or with the default string resource when no
 * order is set (null), and animates between the old and new label when it changes.
 */
@Composable
fun SortingOptionFloatingActionButton(
    sortingOption: CouponSortOrder?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    MyShopFloatingActionButton(
        onClick = onClick,
        modifier = modifier,
        text = {
            val text = sortingOption?.fullName ?: stringResource(R.string.sorting_option_default)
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
 * Keyed on loadState and the snapshot size, so a new derived state is built whenever either
 * changes. For example, if a refresh finishes with 0 items, both keys are read anew and
 * viewStateOf recomputes the state from the new load state and size.
 */
val LazyPagingItems<*>.viewState: State<ListingViewState>
    @Composable get() {
        val currentLoadState = loadState
        val size = itemSnapshotList.size
        return remember(currentLoadState, size) {
            derivedStateOf {
                ListingViewState.viewStateOf(loadState, itemSnapshotList.size, false)
            }
        }
    }

/*
 * Builds the shipment list screen: a Scaffold whose top bar, tabs and body read state flows from
 * ShipmentViewModel and a caller-supplied paged shipment list. The paging load state and item
 * count are turned into a derived view state, and AnimatedContent switches the body on it.
 * Pull-to-refresh reloads the paged items. A sort bottom sheet is shown while a saveable flag is
 * set, and the chosen option is written back to the view model. shouldShowLoadError combines
 * network status, view state and both paging load states into a single yes-or-no decision.
 */
package app.shipment

import android.content.res.Resources
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import app.tracking.compose.LocalTracker
import app.tracking.compose.TrackScreenView
import app.ui.NetworkStatusViewModel
import app.ui.collectNetworkStatusAsState
import app.ui.component.BottomSheetMenuContent
import app.ui.component.BottomSheetMenuItem
import app.ui.component.LoadingIndicatorVisibility
import app.ui.component.ShopAppBar
import app.ui.theme.PrimaryColor
import com.linecorp.oaplus.core.model.NetworkStatus
import com.linecorp.oaplus.core.ui.component.bottomsheet.ModalBottomSheet
import com.linecorp.oaplus.core.ui.component.bottomsheet.rememberSheetState
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import shipment.Shipment

/**
 * The opt-in is needed for the pull-refresh APIs. The view models come from Koin by default, while
 * shipments has no default and must be passed in by the caller.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ShipmentListScreen(
    modifier: Modifier = Modifier,
    networkStatusViewModel: NetworkStatusViewModel = koinViewModel(),
    viewModel: ShipmentViewModel = koinViewModel(),
    shipments: LazyPagingItems<Shipment>,
    onOpenAccountListing: () -> Unit = {},
    onRefreshToken: () -> Unit = {},
    onFileDownloaded: () -> Unit = {},
    onFileDownloadFailed: () -> Unit = {},
    onOpenWelneLinModal: () -> Unit = {},
) {
    val scope = rememberCoroutineScope()
    val tracker = LocalTracker.current
    val listState = rememberLazyListState()

    val networkStatus by collectNetworkStatusAsState(networkStatusViewModel.networkStatus)
    val sortOption by viewModel.sortOptionState.collectAsState()
    val searchQuery by viewModel.searchQueryState.collectAsState()
    val sections by viewModel.sectionsState.collectAsState()
    val selectedShipments by viewModel.shipmentsState.collectAsState()
    val selectedTab by viewModel.selectedTabState.collectAsState()

    // Only a full reload counts as refreshing, so the pull indicator ignores append loads that
    // fetch later pages.
    val isRefreshing = shipments.loadState.refresh is LoadState.Loading
    // Pulling calls refresh on the paged items, which sets their refresh state to Loading and in
    // turn makes isRefreshing true on the next recomposition.
    val pullRefreshState = rememberPullRefreshState(isRefreshing, { shipments.refresh() })

    // The derivedStateOf is rebuilt whenever the load state or snapshot size changes, so the view
    // state is recomputed from the current item count on each load step.
    val viewState by remember(shipments.loadState, shipments.itemSnapshotList.size) {
        derivedStateOf { ShopShipmentViewState.from(shipments.loadState, shipments.itemCount) }
    }

    // Records a screen view under the key print_parcel.
    TrackScreenView("print_parcel")

    // System back does the same as the top bar arrow and opens the account listing.
    BackHandler { onOpenAccountListing() }

    val sheetState = rememberSheetState()
    // rememberSaveable keeps the sheet flag across configuration changes, so an open sort sheet is
    // shown again after rotation.
    var isSortingOptionOpen by rememberSaveable { mutableStateOf(false) }

    // Hides the sheet first, then removes it from the composition
    fun closeSortingOption() {
        // hide suspends while the sheet animates, so it runs in the composition's coroutine scope
        // instead of blocking the click handler.
        scope.launch {
            sheetState.hide()
            isSortingOptionOpen = false
        }
    }

    // The sheet is only in the composition while the flag is set. Both a dismiss and an option
    // pick end through closeSortingOption.
    if (isSortingOptionOpen) {
        ModalBottomSheet(
            onDismissRequest = ::closeSortingOption,
            sheetState = sheetState,
        ) {
            // The new option reaches the view model before the close starts, so the list can
            // re-sort while the sheet animates away.
            SortingAttributeBottomSheet(
                selectedOption = sortOption,
                onOptionSelected = { option ->
                    viewModel.setSortOption(option)
                    closeSortingOption()
                },
            )
        }
    }

    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = {
            ShopAppBar(
                title = {
                    ShipmentListTitle(
                        searchQuery = searchQuery,
                        onClick = onOpenWelneLinModal,
                    )
                },
                navigationIcon = {
                    IconButton(onClick = onOpenAccountListing) {
                        Icon(Icons.Default.ArrowBack, contentDescription = null)
                    }
                },
                actions = {
                    ShipmentListActions(
                        searchQuery = searchQuery,
                        tracker = tracker,
                        onRefreshToken = onRefreshToken,
                        onFileDownloadFailed = onFileDownloadFailed,
                        onSortClick = { isSortingOptionOpen = true },
                    )
                },
                bottomContent = {
                    ShipmentListTabs(
                        viewModel = viewModel,
                        shipments = shipments,
                        sections = sections,
                        tracker = tracker,
                        networkStatus = networkStatus,
                        viewState = viewState,
                    )
                },
            )
        },
    ) { paddingValues ->
        Column(modifier = Modifier.padding(paddingValues).fillMaxSize()) {
            // The full-size spinner appears only on a first load. For example, a refresh that is
            // loading with 20 items already shown gives no spinner, and only the pull indicator
            // shows progress.
            LoadingIndicatorVisibility(
                visible = shipments.loadState.refresh is LoadState.Loading && shipments.itemCount == 0,
                modifier = Modifier.fillMaxSize(),
            ) {
                CircularProgressIndicator()
            }
            Box(modifier = Modifier.pullRefresh(pullRefreshState)) {
                // The content lambda renders its own state argument rather than the outer
                // viewState, so outgoing content keeps its old state during the transition.
                AnimatedContent(
                    targetState = viewState,
                    modifier = Modifier.fillMaxSize(),
                    label = "View state",
                ) { state ->
                    ShipmentListAnimatedContent(
                        viewState = state,
                        listState = listState,
                        shipments = shipments,
                        sortOption = sortOption,
                        selectedTab = selectedTab,
                        tracker = tracker,
                        onSortClick = { isSortingOptionOpen = true },
                        viewModel = viewModel,
                        selectedShipments = selectedShipments,
                        networkStatus = networkStatus,
                        onFileDownloaded = onFileDownloaded,
                        searchQuery = searchQuery,
                        sections = sections,
                    )
                }
                // It is placed after the content in the Box so that it draws on top, pinned to the
                // top center.
                PullRefreshIndicator(
                    refreshing = isRefreshing,
                    state = pullRefreshState,
                    modifier = Modifier.align(Alignment.TopCenter),
                    contentColor = PrimaryColor,
                )
            }
        }
    }
}

/**
 * Shows every sort option by default, with the one equal to selectedOption marked as selected and
 * given the focus requester.
 */
@Composable
private fun SortingAttributeBottomSheet(
    modifier: Modifier = Modifier,
    selectedOption: ShipmentSortOption,
    options: List<ShipmentSortOption> = ShipmentSortOption.entries,
    onOptionSelected: (ShipmentSortOption) -> Unit,
) {
    val focusRequester = remember { FocusRequester() }

    // Keyed on Unit, this runs once when the sheet enters the composition and moves focus to the
    // selected option's item.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }

    BottomSheetMenuContent(
        modifier = modifier,
        header = { SortingAttributeHeader() },
    ) {
        // Keying by the enum name keeps each row's identity stable if the options list is
        // reordered.
        items(options, key = { it.name }) { option ->
            BottomSheetMenuItem(
                text = stringResource(option.titleRes),
                selected = option == selectedOption,
                modifier = if (option == selectedOption) Modifier.focusRequester(focusRequester) else Modifier,
                onClick = { onOptionSelected(option) },
            )
        }
        // The trailing spacer adds the navigation bar inset, so the last option is not drawn under
        // the system bar.
        item {
            Spacer(modifier = Modifier.navigationBarsPadding())
        }
    }
}

/**
 * Returns true only when the network is connected, the view state is List, and a load error
 * exists. Because && binds tighter than ||, the NotFoundException exclusion applies only to
 * refresh errors. For example, when connected in List state with an append state that is not an
 * error and a refresh Error caused by NotFoundException, the result is false; the same inputs with
 * an append Error give true.
 */
fun shouldShowLoadError(
    networkStatus: NetworkStatus,
    viewState: ShopShipmentViewState,
    appendLoadState: LoadState,
    refreshLoadState: LoadState,
): Boolean {
    return networkStatus == NetworkStatus.Connected &&
        viewState == ShopShipmentViewState.List &&
        (appendLoadState is LoadState.Error ||
            refreshLoadState is LoadState.Error && refreshLoadState.error !is Resources.NotFoundException)
}

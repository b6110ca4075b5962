/*
 * Lays out the shipment list screen: a modal sheet of sort options wraps a Scaffold whose top bar
 * holds the app bar and filter chips, and whose body animates between the four list states. State
 * comes from the view model's flows, collected once here and handed down as State objects. The
 * sort sheet opens when sortingSheetOpen is set: one effect turns that into sheetState.show(), and
 * a second effect clears the flag once the sheet is hidden.
 */
package app.shipment

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.paging.compose.LazyPagingItems
import app.network.NetworkUtils
import app.tracking.compose.LocalTracker
import app.ui.component.BottomSheetMenuContent
import app.ui.component.BottomSheetMenuItem
import app.ui.component.MyShopAppBar
import org.koin.compose.koinInject
import shipment.Shipment
import usecase.GetNetworkStatusUseCase

/**
 * The shipments to print parcel labels for, as the shipments fragment shows them: the app bar (the title or the search
 * query, sort and search), the filter chips, the paged list with its sort and count header, and the print button for
 * the picked shipments. The sort opens a sheet of the sort options.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ShipmentListScreen(
    viewModel: ShipmentViewModel,
    shipments: LazyPagingItems<Shipment>,
    onBackClick: () -> Unit,
    onSearchQueryClick: () -> Unit,
    onPrintClick: () -> Unit,
    onAlertBadgeClick: () -> Unit,
    onAlertErrorClick: () -> Unit,
) {
    // The tracker comes from the composition and is passed to the sort and filter listeners and to
    // the app bar and list content.
    val analytics = LocalTracker.current
    val scope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    val searchQuery = viewModel.searchQueryFlow.collectAsState()
    val sortOption = viewModel.sortOptionFlow.collectAsState()
    val totalCount = viewModel.totalSizeFlow.collectAsState()
    // The picked shipments, handed to the list content under the name shipments.
    val selected = viewModel.selectedShipmentsFlow.collectAsState()
    val sections = viewModel.selectedFilterOptionsFlow.collectAsState()
    // The use case is fetched from Koin and invoked, and its result is collected so the content
    // sees each change in network status.
    val networkStatus = NetworkUtils.collectNetworkStatusAsState(koinInject<GetNetworkStatusUseCase>()())
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    // remember keeps the flag across recompositions only; a configuration change starts it at
    // false again.
    val sortingSheetOpen = remember { mutableStateOf(false) }
    // Keyed on the flag, so each flip restarts this effect. Only a true value acts, and show()
    // suspends until the sheet's animation ends. Setting the flag false does not hide the sheet
    // here.
    LaunchedEffect(sortingSheetOpen.value) { if (sortingSheetOpen.value) sheetState.show() }
    // A sheet swiped away is closed too, so that the sort button opens it again.
    LaunchedEffect(sheetState.isVisible) { if (!sheetState.isVisible) sortingSheetOpen.value = false }
    val onSortSelected = OptionSelectedListener(analytics, viewModel, scope, sheetState, sortingSheetOpen)

    ModalBottomSheetLayout(
        sheetState = sheetState,
        sheetContent = {
            BottomSheetMenuContent(header = { Text(stringResource(R.string.shipment_sort_title)) }) {
                // All four options in declaration order. With a null sort option none is
                // highlighted, while the list header shows LastUpdateDesc for the same null.
                items(ShipmentSortOption.entries) { option ->
                    BottomSheetMenuItem(
                        text = { Text(stringResource(option.titleRes)) },
                        onClick = { onSortSelected(option) },
                        highlighted = option == sortOption.value,
                    )
                }
            }
        },
    ) {
        // The body's state is recomputed from the paging load state and item count on each
        // recomposition, and AnimatedContent animates only when that state changes. onPrintClick
        // reaches the content as onSearch.
        Scaffold(
            topBar = {
                Column {
                    // Clearing the search sets the query to the empty string, and the title reads
                    // that same query.
                    MyShopAppBar(
                        title = { AppBarTitleContent(onAlertBadgeClick, searchQuery)(this) },
                        navigationIcon = { NavigationIconContent(onBackClick)(this) },
                        actions = {
                            AppBarActionsContent({ viewModel.onSearchQueryChanged("") }, searchQuery, analytics, sortingSheetOpen, onSearchQueryClick)(this)
                        },
                    )
                    // The chips come from filterByOptionState, and the ones marked selected are
                    // the view model's collected selection.
                    ShipmentListFilterByPanel(
                        filters = viewModel.filterByOptionState,
                        selectedFilters = sections.value,
                        onSelect = FilterOptionSelectedListener(analytics, viewModel),
                    )
                }
            },
        ) { padding ->
            AnimatedContent(
                targetState = ShipmentViewState.from(shipments.loadState.refresh, shipments.itemCount),
                modifier = Modifier.padding(padding).fillMaxSize(),
                label = "Shipments",
            ) { state ->
                ShipmentListAnimatedContent(
                    uiState = state,
                    listState = listState,
                    pagingItems = shipments,
                    sortOption = sortOption,
                    totalCount = totalCount,
                    analytics = analytics,
                    sortingSheetOpen = sortingSheetOpen,
                    viewModel = viewModel,
                    shipments = selected,
                    networkStatus = networkStatus,
                    onSearch = onPrintClick,
                    searchQuery = searchQuery,
                    sections = sections,
                )
            }
        }
    }
}

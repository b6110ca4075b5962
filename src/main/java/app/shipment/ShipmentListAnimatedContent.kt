/*
 * Chooses the shipment screen body from the view state, as an extension on AnimatedContentScope.
 * The List state places a padded lazy list of paged shipments with a scrollbar under a full-width
 * button pinned to the bottom. Empty and RefreshError each show a centered placeholder that can
 * scroll vertically. Each State argument is read inside the composable that uses it, and any other
 * view state draws nothing.
 */
package app.shipment

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.ui.component.AppButton
import app.ui.component.Placeholder
import app.ui.simpleVerticalScrollbar
import com.linecorp.renvizo.core.model.NetworkStatus
import androidx.paging.compose.LazyPagingItems
import shipment.Shipment

@Composable
internal fun AnimatedContentScope.ShipmentListAnimatedContent(
    uiState: ShipmentViewState,
    listState: LazyListState,
    pagingItems: LazyPagingItems<Shipment>,
    sortOption: State<ShipmentSortOption?>,
    totalCount: State<Int>,
    analytics: AnalyticsTracker?,
    sortingSheetOpen: MutableState<Boolean>,
    viewModel: ShipmentViewModel,
    shipments: State<List<Shipment>>,
    networkStatus: State<NetworkStatus?>,
    onSearch: () -> Unit,
    searchQuery: State<String>,
    sections: State<List<FilterByOption>>
) {
    when (uiState) {
        ShipmentViewState.List -> {
            // 16dp is both the list's side and top padding and the button's padding on every side.
            val horizontalPadding = 16.dp
            // Bottom content padding is five times the side padding, 16dp × 5 = 80dp, so the last
            // cards can scroll up past the button pinned over the bottom.
            val cardBottomPadding = horizontalPadding * 5
            Box(
                modifier = Modifier.fillMaxSize(),
            ) {
                // The list and button share one Box, so the button overlays the list instead of
                // taking space of its own.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .simpleVerticalScrollbar(listState),
                    state = listState,
                    contentPadding = PaddingValues(
                        start = horizontalPadding,
                        top = horizontalPadding,
                        end = horizontalPadding,
                        bottom = cardBottomPadding
                    ),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // Items are emitted in this LazyListScope from the paged shipments, along with
                    // the sort option, total count and sort sheet state.
                    ShipmentListContent(
                        pagingItems = pagingItems,
                        sortOption = sortOption,
                        totalCount = totalCount,
                        analytics = analytics,
                        sortingSheetOpen = sortingSheetOpen,
                        viewModel = viewModel
                    )
                }
                // True only when at least one shipment is held and the network status is exactly
                // Connected; a null status gives false, and so do three shipments while offline.
                val isActionEnabled = shipments.value.isNotEmpty() &&
                    networkStatus.value == NetworkStatus.Connected
                // The same flag sets both whether the button is enabled and the
                // showAddCouponButton value passed to its content; a click logs a "print" event
                // before calling onSearch.
                AppButton(
                    onClick = {
                        analytics?.trackEvent(
                            AnalyticsEvent.create("print_parcel", "print")
                        )
                        onSearch()
                    },
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(horizontalPadding)
                        .fillMaxWidth(),
                    enabled = isActionEnabled,
                    content = {
                        ShipmentActionButton(
                            showAddCouponButton = isActionEnabled,
                            shipments = shipments
                        )
                    },
                    icon = {
                        ShipmentActionButtonIcon()
                    }
                )
            }
        }
        // The icon and the text both receive the current query and the filter sections.
        ShipmentViewState.Empty -> {
            // verticalScroll with a remembered scroll state lets the placeholder scroll when it is
            // taller than the available space.
            Placeholder(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                iconContent = {
                    ShipmentEmptyIcon(
                        searchQuery = searchQuery,
                        sections = sections
                    )
                },
                textContent = {
                    ShipmentEmptyText(
                        searchQuery = searchQuery,
                        sections = sections
                    )
                },
                verticalArrangement = Arrangement.Center
            )
        }
        ShipmentViewState.RefreshError -> {
            // Unlike the empty state, this placeholder also fills the title and action slots, and
            // the action receives the same pagingItems that the list uses.
            Placeholder(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                iconContent = {
                    ShipmentRefreshErrorIcon()
                },
                titleContent = {
                    ShipmentRefreshErrorTitle()
                },
                textContent = {
                    ShipmentRefreshErrorText()
                },
                verticalArrangement = Arrangement.Center,
                actionContent = {
                    ShipmentRetryPlaceholder(
                        pagingItems = pagingItems
                    )
                }
            )
        }
        else -> {}
    }
}

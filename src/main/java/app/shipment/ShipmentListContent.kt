/*
 * Builds the shipment list's parts. ShipmentViewState picks which of four screens to show from the
 * first page's load state and the item count. ShipmentListContent fills a lazy list with a keyed
 * header, one row per paged shipment, and a trailing placeholder while the next page loads. Rows
 * read the selection from the view model and toggle it on tap. The remaining composables are the
 * print button's label and icon and the pieces of the empty and error screens.
 */
package app.shipment

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.paging.LoadState
import androidx.paging.compose.itemKey
import app.analytics.AnalyticsTracker
import app.ui.component.Button
import app.ui.component.ButtonScope
import app.ui.component.PlaceholderCtaScope
import androidx.paging.compose.LazyPagingItems
import shipment.Shipment

/** What the shipment list shows: its first page loading, its rows, no shipments, or the first page's error. */
enum class ShipmentViewState {
    Loading, List, Empty, RefreshError;

    companion object {
        /**
         * Items win over the load state: with 5 rows and a refresh running or failed, the state
         * stays List. Only with 0 rows does refresh decide: Loading gives Loading, Error gives
         * RefreshError, and NotLoading gives Empty.
         */
        fun from(refresh: LoadState, itemCount: Int): ShipmentViewState = when {
            itemCount > 0 -> List
            refresh is LoadState.Loading -> Loading
            refresh is LoadState.Error -> RefreshError
            else -> Empty
        }
    }
}

/** The list's rows: the sort and count header, then each shipment, picked for printing by a tap (at most MAX_PRINT_COUNT). */
internal fun LazyListScope.ShipmentListContent(
    pagingItems: LazyPagingItems<Shipment>, sortOption: State<ShipmentSortOption?>, totalCount: State<Int>,
    analytics: AnalyticsTracker?, sortingSheetOpen: MutableState<Boolean>, viewModel: ShipmentViewModel,
) {
    // A fixed key keeps the header as one item across page loads and re-sorts.
    item(key = "header") {
        ShipmentListHeaderPanel(
            sortOption = sortOption.value ?: ShipmentSortOption.LastUpdateDesc,
            count = totalCount.value,
            onClick = OpenSortBySheetAction(analytics, sortingSheetOpen),
        )
    }
    // Keying by id lets rows keep their state as shipments shift position. Reading
    // pagingItems[index] also tells Paging which position is on screen, which can start loading
    // further pages.
    items(pagingItems.itemCount, key = pagingItems.itemKey { it.id }) { index ->
        val shipment = pagingItems[index]
        // Null marks a position whose shipment has not loaded yet.
        if (shipment == null) {
            ShipmentPlaceholderItem()
        } else {
            // Read so that a pick or its removal draws the row again.
            viewModel.selectedShipmentsFlow.collectAsState().value
            ShipmentListItem(
                enabled = viewModel.canSelectShipment(shipment),
                highlighted = viewModel.isSelected(shipment),
                shipment = shipment,
                onClick = { viewModel.toggleShipment(shipment) },
            )
        }
    }
    // Added after the rows only while the next page loads, so it goes away once that page arrives
    // or fails.
    if (pagingItems.loadState.append is LoadState.Loading) {
        item { ShipmentPlaceholderItem() }
    }
}

/** The print button's label. */
@Composable
internal fun ButtonScope.ShipmentActionButton(showAddCouponButton: Boolean, shipments: State<List<Shipment>>) {
    ShipmentListComposables.buttonText(this, currentComposer, 0)
    // The count follows the selection: with three shipments picked, the button text is followed by
    // " (3)".
    if (showAddCouponButton) Text(" (${shipments.value.size})")
}

@Composable
internal fun ShipmentActionButtonIcon() = Icon(painterResource(DrawableIds.printIcon), contentDescription = null)

/** No shipments: a search icon while a search or a filter narrows the list, else the print icon. */
@Composable
internal fun ShipmentEmptyIcon(searchQuery: State<String>, sections: State<List<FilterByOption>>) = Icon(
    painterResource(if (searchQuery.value.isNotBlank() || sections.value.isNotEmpty()) R.drawable.ic_search else DrawableIds.printIcon),
    contentDescription = null,
)

@Composable
internal fun ShipmentEmptyText(searchQuery: State<String>, sections: State<List<FilterByOption>>) =
    ShipmentListComposables.emptyText(currentComposer, 0)

/**
 * The Box gives placeholderIcon the BoxScope receiver it takes as its first argument.
 */
@Composable
internal fun ShipmentRefreshErrorIcon() = Box { ShipmentListComposables.placeholderIcon(this, currentComposer, 0) }

@Composable
internal fun ShipmentRefreshErrorTitle() = Text(stringResource(R.string.shipment_refresh_error_title))

@Composable
internal fun ShipmentRefreshErrorText() = Text(stringResource(R.string.shipment_refresh_error_text))

/** Loads the failed page again. */
@Composable
internal fun PlaceholderCtaScope.ShipmentRetryPlaceholder(pagingItems: LazyPagingItems<Shipment>) =
    Button(onClick = RetryPagingAction(pagingItems)) { ShipmentListComposables.retryButton(this as RowScope, currentComposer, 0) }

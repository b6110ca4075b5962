/*
 * Renders a paged picker of shipping methods. Selection bounds are checked first. The paging load
 * state and the loaded item count are then reduced to one listing view state, which is passed with
 * the items and counts into a shared lazy list inside a Scaffold. The top bar runs with
 * ShippingMethodPickerComposables as its receiver, and the optional bottom bar sits centered in
 * the floating action button slot.
 */
package picker.listing.state

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.FabPosition
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import com.linecorp.renvizo.core.model.BaseSortingOption
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethodBase
import com.linecorp.renvizo.core.ui.model.ListingViewState
import component.CoreShippingMethodLazyList
import app.ui.AppColors

/**
 * Each row is drawn by itemContent, which receives the index and a nullable item. The list is
 * always built with dividers and with isPicker set to true.
 */
@Composable
fun <T : ShippingMethodBase, S : BaseSortingOption<*>> CoreShippingMethodPickerScreen(
    items: LazyPagingItems<T>,
    totalCount: Int,
    sortingOption: S?,
    selectedCount: Int,
    onRefresh: () -> Unit,
    onNavigateToSortingOptions: () -> Unit,
    modifier: Modifier = Modifier,
    isSearching: Boolean = false,
    minSelectionCount: Int = 1,
    maxSelectionCount: Int = Int.MAX_VALUE,
    listState: LazyListState = rememberLazyListState(),
    topBar: @Composable ShippingMethodPickerComposables.() -> Unit,
    bottomBar: (@Composable () -> Unit)? = null,
    itemContent: @Composable LazyItemScope.(
        index: Int,
        item: T?
    ) -> Unit
) {
    // Runs on every recomposition and throws IllegalArgumentException before any UI is emitted.
    // For example, min 3 with max 2 fails.
    validateSelectionCounts(minSelectionCount, maxSelectionCount)
    val loadState = items.loadState
    val currentList = items.itemSnapshotList
    // The keys make a new derived state whenever the load state or the snapshot size changes. The
    // lambda inside reads from items directly, not from the captured locals.
    val viewState by remember(loadState, currentList.size) {
        derivedStateOf {
            ListingViewState.viewStateOf(items.loadState, items.itemSnapshotList.size)
        }
    }
    // Drawer gestures are turned off. The scaffold's padding values are applied to the list so
    // that it clears the bars.
    Scaffold(
        modifier = modifier,
        topBar = { ShippingMethodPickerComposables.topBar() },
        // the bottom bar is laid out through the floating action button slot
        floatingActionButton = {
            bottomBar?.invoke()
        },
        floatingActionButtonPosition = FabPosition.Center,
        drawerGesturesEnabled = false,
        backgroundColor = AppColors.screenBackground
    ) { paddingValues ->
        CoreShippingMethodLazyList(
            viewState = viewState,
            items = items,
            modifier = Modifier.padding(paddingValues),
            listState = listState,
            sortingOption = sortingOption,
            totalCount = totalCount,
            selectedCount = selectedCount,
            maxSelectionCount = maxSelectionCount,
            onRefresh = onRefresh,
            onNavigateToSortingOptions = onNavigateToSortingOptions,
            isSearching = isSearching,
            showDividers = true,
            isPicker = true,
            itemContent = itemContent
        )
    }
}

/**
 * The defaults of 1 and Int.MAX_VALUE pass both checks.
 */
private fun validateSelectionCounts(minSelectionCount: Int, maxSelectionCount: Int) {
    // A min of 0 fails here even when max is 5.
    require(minSelectionCount > 0 && maxSelectionCount > 0) {
        "both minSelectionCount $minSelectionCount and maxSelectionCount $maxSelectionCount must be greater than zero"
    }
    // Equal bounds such as 2 and 2 pass.
    require(minSelectionCount <= maxSelectionCount) {
        "minSelectionCount $minSelectionCount must be less than or equal to maxSelectionCount $maxSelectionCount"
    }
}

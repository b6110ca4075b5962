/*
 * Builds the inventory listing screen's shared UI: a row of toggleable filter tags, a Material
 * scaffold with a centered floating button, and two checks that turn network status and paging
 * load states into booleans for error banners. A tag click changes the shared selection state,
 * then tells the caller. Each banner check is rebuilt only when its inputs change. The file-level
 * opt-in covers animateItemPlacement, which is experimental foundation API.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
package app.inventory.listing

import android.content.res.Resources

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember

import androidx.compose.ui.Modifier

import app.paging.ui.LoadState

import app.ui.AppColors

import app.ui.component.LazyFilterRow
import app.ui.component.Tag
import app.ui.component.TagColor

import app.ui.state.FilterTagSelectionState

import androidx.compose.foundation.layout.PaddingValues

import com.linecorp.renvizo.core.model.NetworkStatus
import com.linecorp.renvizo.feature.inventory.model.FilterTag

import androidx.compose.foundation.lazy.items

import androidx.paging.CombinedLoadStates

import androidx.compose.material.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material.FabPosition

import z.n_2
import z.w_2

@Composable
fun FilterTabBar(
    modifier: Modifier = Modifier,
    sortOption: n_2 = w_2.a(),
    searchVisible: Boolean = true,
    state: FilterTagSelectionState<FilterTag>,
    onFilter: () -> Unit = {},
) {
    LazyFilterRow(
        modifier = modifier,
        sortOption = sortOption,
        searchVisible = searchVisible,
    ) {
        // Items are keyed by tag, so tags must be unique in state.items; the stable key lets
        // animateItemPlacement animate reordering. On click the selection is toggled before
        // onFilter runs, so the callback sees the new selection.
        items(state.items, key = { it.tag }) { item ->
            Tag(
                text = {
                    Text(
                        text = item.tag.getFullName(),
                        maxLines = 1,
                    )
                },
                modifier = Modifier.animateItemPlacement(),
                selected = item.isSelected,
                color = TagColor.Grey,
                onClick = {
                    state.toggle(item.tag)
                    onFilter()
                }
            )
        }
    }
}

@Composable
fun InventoryListingScaffold(
    topBar: @Composable TopBarScope.() -> Unit,
    modifier: Modifier = Modifier,
    floatingActionButton: @Composable (SortByFabScope.() -> Unit)? = null,
    content: @Composable (PaddingValues) -> Unit,
) {
    // The top bar always gets TopBarScope; a null floatingActionButton leaves the button slot
    // empty.
    Scaffold(
        modifier = modifier,
        topBar = { topBar(TopBarScope) },
        floatingActionButton = { floatingActionButton?.invoke(SortByFabScope) },
        floatingActionButtonPosition = FabPosition.Center,
        backgroundColor = AppColors.paletteColor37,
        content = content,
    )
}

@Composable
internal fun shouldDisplayNetworkErrorBanner(
    status: NetworkStatus,
    listingState: CombinedLoadStates,
): State<Boolean> {
    val isNetworkDisconnected = status is NetworkStatus.Disconnected
    // A failed refresh counts unless the failure is a missing resource.
    val loadStateEmpty = listingState.refresh.let { spacing ->
        spacing is androidx.paging.LoadState.Error && spacing.error !is Resources.NotFoundException
    }
    // The derived state reads no snapshot state, so the returned value changes only when a key
    // change rebuilds it. For example, Disconnected with a NotLoading refresh gives true, but
    // Connected with a refresh Error holding a NotFoundException gives false.
    return remember(isNetworkDisconnected, loadStateEmpty) {
        derivedStateOf { isNetworkDisconnected || loadStateEmpty }
    }
}

@Composable
internal fun shouldDisplayPaginationErrorBanner(
    status: NetworkStatus,
    loadState: LoadState,
    listingState: CombinedLoadStates,
): State<Boolean> {
    // All three must hold. Connected, List layout and an append Error give true, but the same with
    // any other status gives false.
    val isNetworkConnected = status == NetworkStatus.Connected
    val isListLayout = loadState == LoadState.List
    val loadStateEmpty = listingState.append is androidx.paging.LoadState.Error
    return remember(isNetworkConnected, isListLayout, loadStateEmpty) {
        derivedStateOf { isNetworkConnected && isListLayout && loadStateEmpty }
    }
}

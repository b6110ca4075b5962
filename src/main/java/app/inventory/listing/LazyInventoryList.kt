/*
 * Shows a paged inventory list inside a pull-to-refresh container. It switches with an animation
 * between a loading skeleton, an empty placeholder, the item list with a sort header, and an error
 * screen. The caller supplies viewState, and the code here never derives it from the paging load
 * state. The paging refresh state alone drives the spinner. Two public composables forward to one
 * private renderer and differ only in the isSearching flag and in the create-product callback. The
 * pull gesture and the error screen's button both call refresh on the same LazyPagingItems.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
package app.inventory.listing

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import app.inventory.R
import app.inventory2.InventoryItem
import app.paging.ui.LoadState as InventoryViewState
import app.promotion2.ListHeader
import app.res.ext.NoSearchResultPlaceholder
import app.ui.AppColors
import app.ui.component.GenericErrorPlaceholder
import inventory.compose.component.InventoryEmptyListPlaceholder
import inventory.compose.component.InventoryListItem
import app.inventory.compose.component.InventoryListPlaceholderItem
import com.linecorp.renvizo.feature.inventory.model.SortingOption

/**
 * Shared body for InventoryListingList and searchList. isSearching picks the transition and which empty
 * placeholder is shown.
 */
@Composable
private fun renderContent(
    viewState: InventoryViewState,
    pagingItems: LazyPagingItems<InventoryItem>,
    lazyListState: LazyListState,
    sortingOption: SortingOption,
    itemCount: Int,
    onSortBottomSheetRequest: () -> Unit,
    onCreateProductRequest: () -> Unit,
    onInventoryItemClick: (InventoryItem) -> Unit,
    isSearching: Boolean,
    modifier: Modifier = Modifier,
) {
    // refresh indicator implementation tightly couple with paging library implementation
    val isRefreshing by remember {
        // derivedStateOf reduces the load state to a Boolean, so readers recompose only when
        // refresh enters or leaves Loading. A change from NotLoading to Error leaves it false and
        // triggers nothing.
        derivedStateOf { pagingItems.loadState.refresh is LoadState.Loading }
    }
    // Because refreshing reads the paging state, the spinner also shows for refreshes that did not
    // start with a pull, such as the error screen's button.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isRefreshing,
        onRefresh = { pagingItems.refresh() },
    )

    // pullRefresh listens for nested scroll from its children. That is why the empty and error
    // branches wrap their content in verticalScroll: without a scrollable child, a pull would
    // never reach this modifier.
    Box(
        modifier = modifier
            .pullRefresh(pullRefreshState),
    ) {
        // The transition runs only when viewState changes. The branches read the lambda's state,
        // so the outgoing screen keeps drawing its own branch while it animates out.
        AnimatedContent(
            targetState = viewState,
            modifier = Modifier.fillMaxSize(),
            transitionSpec = if (!isSearching) InventoryViewState.enterTransition else InventoryViewState.exitTransition,
            contentAlignment = Alignment.Center,
            label = "View state",
        ) { state ->
            when (state) {
                InventoryViewState.Loading -> {
                    // The skeleton is one itemPadding row followed by ten placeholder rows. With
                    // user scrolling disabled, no drag can start a pull-to-refresh while the
                    // skeleton is shown.
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(16.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        userScrollEnabled = false,
                    ) {
                        item { itemPadding() }

                        items(
                            count = 10,
                            itemContent = { InventoryListPlaceholderItem() }
                        )
                    }
                }

                InventoryViewState.Empty -> {
                    if (isSearching) {
                        // verticalScroll is here only so a pull on the placeholder still reaches
                        // the outer pullRefresh.
                        NoSearchResultPlaceholder(
                            modifier = Modifier
                                .fillMaxSize()
                                .verticalScroll(rememberScrollState()),
                        )
                    } else {
                        // searchList never reaches this branch because it passes isSearching as
                        // true. Its empty create callback is therefore never offered.
                        InventoryEmptyListPlaceholder(
                            modifier = Modifier
                                .fillMaxSize()
                                .verticalScroll(rememberScrollState()),
                            onCreateProductRequest = onCreateProductRequest,
                        )
                    }
                }

                InventoryViewState.List -> {
                    // The caller holds lazyListState outside AnimatedContent, so the scroll
                    // position survives a switch to another state and back.
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        state = lazyListState,
                        contentPadding = PaddingValues(16.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        userScrollEnabled = true,
                    ) {
                        // only show header when show the list
                        if (pagingItems.itemCount != 0) {
                            // The constant key keeps the header's slot stable while paged rows are
                            // inserted or moved below it.
                            item(key = "header") {
                                ListHeader(
                                    modifier = Modifier.padding(bottom = 8.dp),
                                    false,
                                ) {
                                    // Clicking the sort label calls onSortBottomSheetRequest. The
                                    // inner AnimatedContent runs when the getFullName() string
                                    // changes, and animateContentSize eases the width change
                                    // between labels of different lengths.
                                    LeadingHeading(
                                        icon = { SortIcon() },
                                        onClick = onSortBottomSheetRequest,
                                        content = {
                                            AnimatedContent(
                                                targetState = sortingOption.getFullName(),
                                                modifier = Modifier.animateContentSize(),
                                                label = "month label",
                                            ) { label -> BasicText(text = label) }
                                        }
                                    )

                                    // The weighted spacer takes the leftover space between the
                                    // sort control and the count.
                                    Spacer(Modifier.weight(1f))

                                    // The count uses the caller's itemCount, not
                                    // pagingItems.itemCount. The label can therefore differ from
                                    // the number of rows loaded so far, for example reading 120
                                    // while only 40 rows exist.
                                    trailingHeadingText(
                                        text = pluralStringResource(R.plurals.inventory_item_count, itemCount, itemCount)
                                    )
                                }
                            }
                        }

                        // itemKey uses itemId for loaded rows and falls back to a paging
                        // placeholder key for slots that are still null. The single contentType
                        // lets every row reuse the same compositions.
                        items(
                            count = pagingItems.itemCount,
                            key = pagingItems.itemKey { it.itemId },
                            contentType = pagingItems.itemContentType { "InventoryItem" }
                        ) { index ->
                            val inventoryItem = pagingItems[index]
                            // Indexing pagingItems also tells Paging which position is visible,
                            // and that is what triggers loading of nearby pages. A null result
                            // marks a slot that is not loaded yet, so a skeleton row stands in for
                            // it.
                            if (inventoryItem == null) {
                                InventoryListPlaceholderItem()
                            } else {
                                // animateItem animates inserts, removals and moves, matched
                                // through the itemId keys above, as happens after a sort change.
                                InventoryListItem(
                                    item = inventoryItem,
                                    onClick = { onInventoryItemClick(inventoryItem) },
                                    modifier = Modifier.animateItem(),
                                )
                            }
                        }

                        // This trailing item is added after the rows even when pagingItems is
                        // empty and the header is hidden.
                        item { divider() }
                    }
                }

                InventoryViewState.RefreshError -> {
                    // The error column also scrolls, so a pull from this screen still triggers a
                    // refresh.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .verticalScroll(rememberScrollState()),
                        verticalArrangement = Arrangement.Top,
                    ) {
                        // The button's refresh goes through the same paging refresh as a pull, so
                        // isRefreshing turns on and the spinner shows for either path.
                        GenericErrorPlaceholder(
                            content = { refreshButton { pagingItems.refresh() } }
                        )
                    }
                }
            }
        }

        // The indicator is declared after AnimatedContent within the Box, so it draws above every
        // state, aligned to the top center.
        PullRefreshIndicator(
            refreshing = isRefreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
            contentColor = AppColors.paletteColor26,
        )
    }
}

/**
 * This entry point is for the main listing. It passes isSearching as false, so an empty result
 * shows the placeholder that calls onCreateProductRequest.
 */
@Composable
fun InventoryListingList(
    viewState: InventoryViewState,
    pagingItems: LazyPagingItems<InventoryItem>,
    lazyListState: LazyListState,
    sortingOption: SortingOption,
    itemCount: Int,
    onSortBottomSheetRequest: () -> Unit,
    onInventoryItemClick: (InventoryItem) -> Unit,
    onCreateProductRequest: () -> Unit,
    modifier: Modifier = Modifier,
) = renderContent(
    viewState = viewState,
    pagingItems = pagingItems,
    lazyListState = lazyListState,
    sortingOption = sortingOption,
    itemCount = itemCount,
    onSortBottomSheetRequest = onSortBottomSheetRequest,
    onInventoryItemClick = onInventoryItemClick,
    onCreateProductRequest = onCreateProductRequest,
    isSearching = false,
    modifier = modifier,
)

/**
 * This entry point takes no create-product callback. Because isSearching is true, it gets the
 * search-specific transition and the no-result placeholder.
 */
@Composable
fun searchList(
    viewState: InventoryViewState,
    pagingItems: LazyPagingItems<InventoryItem>,
    lazyListState: LazyListState,
    sortingOption: SortingOption,
    itemCount: Int,
    onSortBottomSheetRequest: () -> Unit,
    onInventoryItemClick: (InventoryItem) -> Unit,
    modifier: Modifier = Modifier,
) = renderContent(
    viewState = viewState,
    pagingItems = pagingItems,
    lazyListState = lazyListState,
    sortingOption = sortingOption,
    itemCount = itemCount,
    onSortBottomSheetRequest = onSortBottomSheetRequest,
    onInventoryItemClick = onInventoryItemClick,
    onCreateProductRequest = {}, // no create product on search list
    isSearching = true,
    modifier = modifier,
)

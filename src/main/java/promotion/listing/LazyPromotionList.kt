/*
 * Shows one tab's paged promotions, choosing among a loading skeleton, an empty slot and the list
 * from the given ListingViewState. The LazyPagingItems supply both the rows and the refresh state
 * that drives the pull indicator, while LazyPromotionListActions receives row clicks, option
 * clicks, sort requests and pull refreshes. The file-level opt-in is for the pull-refresh API used
 * here, and PagerState.Q only exposes the pager's current page.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
package promotion.listing

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey
import app.promotion2.ListHeader
import com.linecorp.renvizo.R
import com.linecorp.renvizo.core.ui.model.ListingViewState
import feature.welmetia.filter.ListingHeader
import promotion.PromotionItem

/**
 * One tab's promotions: skeleton rows while loading, the empty content (told whether the list is a search's
 * result) when there are none, else the sort header (when [primaryFlag] shows it: the sort order, tapped to change
 * it, and the count) over the rows; pull to refresh reloads them.
 */
@Composable
fun LazyPromotionList(
    viewState: ListingViewState,
    pagingItems: LazyPagingItems<PromotionItem>,
    listState: LazyListState,
    sortingOption: ListingHeader,
    selectedIndex: Int,
    actions: LazyPromotionListActions,
    primaryFlag: Boolean,
    secondaryFlag: Boolean = false,
    header: LazyListScope.() -> Unit = {},
    modifier: Modifier = Modifier,
    empty: @Composable ColumnScope.(Boolean) -> Unit,
) {
    // The indicator spins while the paging source's refresh is loading; a pull calls the caller's
    // onPullRefresh and falls back to refreshing the paging items itself when that handler is
    // null.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = pagingItems.loadState.refresh is LoadState.Loading,
        onRefresh = { actions.onPullRefresh?.invoke() ?: pagingItems.refresh() },
    )
    // The pull gesture sits on the outer Box, so it works in every branch below, including the
    // skeleton and the empty content.
    Box(modifier.fillMaxSize().pullRefresh(pullRefreshState)) {
        // Empty and RefreshError share the empty slot; any other state shows the list.
        when (viewState) {
            ListingViewState.Loading -> LazyPromotionListLoadingPlaceholder(Modifier.fillMaxSize())
            // The empty content gets secondaryFlag, which defaults to false when the caller leaves
            // it out.
            ListingViewState.Empty, ListingViewState.RefreshError ->
                androidx.compose.foundation.layout.Column(Modifier.fillMaxSize()) { empty(secondaryFlag) }
            else -> LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = listState,
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // The caller's own items come first, above the sort header and the rows.
                header()
                if (primaryFlag) {
                    // The fixed key keeps the header as one stable item while rows load and scroll
                    // beneath it.
                    item(key = "header") {
                        ListHeader(modifier = Modifier.padding(bottom = 8.dp), withTopPadding = false) {
                            LeadingHeading(onClick = actions.onSortBottomSheetRequest) {
                                // Animates the label only when the sorting option's name changes.
                                AnimatedContent(targetState = sortingOption.fullName, label = "Sorting", contentAlignment = Alignment.CenterStart) {
                                    LazyPromotionListSingletons.lambda2(this, it)
                                }
                            }
                            // Takes the free width so the count sits at the row's end.
                            Spacer(Modifier.weight(1f))
                            // selectedIndex picks the plural form and is also the number shown,
                            // e.g. 1 gives the singular text and 3 the plural with "3".
                            trailingHeadingText(pluralStringResource(R.plurals.promotion_count, selectedIndex, selectedIndex))
                        }
                    }
                }
                // Rows are keyed by promotion id so they keep their identity across page loads; an
                // index whose item isn't loaded yet renders nothing.
                items(count = pagingItems.itemCount, key = pagingItems.itemKey { it.id }) { index ->
                    val item = pagingItems[index] ?: return@items
                    // The option click does nothing when optionActionFor returns null for this
                    // promotion.
                    WelmeTiaPromotionListItem(
                        promotion = item,
                        onClick = { actions.onItemClick(item) },
                        onOptionClick = { actions.onItemOptionClick.optionActionFor(item)?.invoke() },
                    )
                }
            }
        }
    }
}

/** The list's loading skeleton: the header's placeholder over placeholder rows. */
@Composable
fun LazyPromotionListLoadingPlaceholder(modifier: Modifier = Modifier) = LazyColumn(
    modifier = modifier,
    contentPadding = PaddingValues(16.dp),
    verticalArrangement = Arrangement.spacedBy(8.dp),
    userScrollEnabled = false,
) {
    // One header placeholder, then ten placeholder rows, with scrolling turned off.
    item(content = LazyPromotionListSingletons.lambda3)
    items(count = 10, itemContent = LazyPromotionListSingletons.lambda4)
}

/** PagerState's current page under the short getter that the pager reads. */
internal fun androidx.compose.foundation.pager.PagerState.Q(): Int = currentPage

/*
 * Chooses one of three bodies from the listing's view state inside a single pull-to-refresh box: a
 * still skeleton list while loading, the caller's empty content for Empty and RefreshError, and
 * the paged coupon list for every other state. The paging items drive both the refresh indicator
 * and the reload, and the caller's actions receive the sort, row and refresh events.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
package coupon.listing

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey
import app.promotion2.ListHeader
import com.linecorp.renvizo.R
import com.linecorp.renvizo.core.model.coupon.CouponItem
import com.linecorp.renvizo.core.ui.model.ListingViewState
import coupon.listing2.CouponSortOrder

/**
 * One tab's coupons: placeholder rows while loading, the empty content (told whether filters are [selected]) when
 * there are none, else the tab's [header] rows, the list's header (its title, the sort order, tapped to change it,
 * and the coupon count [pageState]; left out when [itemHidden]) and the coupon rows; pull to refresh reloads them.
 */
@Composable
internal fun LazyCouponList(
    state: ListingViewState,
    items: LazyPagingItems<CouponItem>,
    pagination: LazyListState,
    sortOption: CouponSortOrder,
    pageState: Int,
    actions: LazyCouponListActions,
    itemHidden: Boolean,
    selected: Boolean,
    header: LazyListScope.() -> Unit,
    modifier: Modifier = Modifier,
    empty: @Composable BoxScope.(Boolean) -> Unit,
) {
    // The indicator follows paging's refresh load state, so it also shows for refreshes not
    // started by a pull; on a pull the caller's action runs first, then paging reloads.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = items.loadState.refresh is LoadState.Loading,
        onRefresh = {
            actions.onPullRefresh()
            items.refresh()
        },
    )
    // The pull gesture sits on the box around every branch, not on one list.
    Box(modifier.fillMaxSize().pullRefresh(pullRefreshState)) {
        when (state) {
            // No pagination state and scrolling off, so the skeleton rows stay put.
            ListingViewState.Loading -> LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                userScrollEnabled = false,
            ) {
                item { LazyCouponListLambdas.itemSpacerLambda(this, currentComposer, 0) }
                // Always ten skeleton rows, whatever the page size; each lambda gets its index.
                items(count = 10) { index -> LazyCouponListLambdas.dividerLambda(this, index, currentComposer, 0) }
            }
            // A refresh error shows the same empty content as a truly empty list.
            ListingViewState.Empty, ListingViewState.RefreshError -> empty(selected)
            else -> LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = pagination,
                contentPadding = PaddingValues(vertical = 16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // The caller's rows come first and scroll away with the coupons.
                header()
                if (!itemHidden) {
                    // The fixed keys "header" and "footer" must never equal a coupon id, since
                    // lazy list keys have to be unique.
                    item(key = "header") {
                        ListHeader(modifier = Modifier.padding(horizontal = 16.dp), withTopPadding = false) {
                            // pageState is both the plural quantity and the format argument: in
                            // English 1 picks the singular form, and 12 picks the plural form
                            // showing 12.
                            val count = pluralStringResource(R.plurals.coupon_count, pageState, pageState)
                            LazyCouponListLambdas.spacerLambda(currentComposer, 0)
                            LeadingHeading(onClick = actions.onSortBottomSheetRequest) {
                                // Keyed on the localized name, so only a real change of order
                                // animates the heading.
                                AnimatedContent(targetState = sortOption.fullName, label = "Sorting", contentAlignment = Alignment.CenterStart) {
                                    LazyCouponListLambdas.animatedTextLambda(this, it, currentComposer, 0)
                                }
                            }
                            // Takes the free width, pushing the count to the end.
                            Spacer(Modifier.weight(1f))
                            trailingHeadingText(count)
                        }
                    }
                }
                // itemCount includes rows not yet loaded; reading items[index] asks paging for
                // that page and yields null until it arrives, leaving the row empty. Id keys keep
                // a row's scroll place when earlier rows shift.
                items(count = items.itemCount, key = items.itemKey { it.id }) { index ->
                    items[index]?.let { coupon ->
                        CouponListItem(
                            coupon,
                            { actions.onItemClick(coupon) },
                            actions.onItemOptionClick.optionClickFor(coupon),
                            Modifier.padding(horizontal = 16.dp),
                            onDismiss = actions.onItemLongClick.optionClickFor(coupon),
                        )
                    }
                }
                // The footer always ends the list, after the last loaded or pending row.
                item(key = "footer") { LazyCouponListLambdas.itemHeaderLambda(this, currentComposer, 0) }
            }
        }
    }
}

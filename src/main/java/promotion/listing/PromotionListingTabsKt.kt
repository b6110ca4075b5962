/*
 * Draws a scrollable tab row with one tab per ListingTab entry, each tied by index to a pager
 * page. A tab is selected only while the pager rests on its page, and only that tab shows the
 * formatted count badge, gated by the load state. Clicks report the index to the caller.
 */
package promotion.listing

import android.content.res.Resources
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.paging.LoadState
import app.ui.component.ScrollableTabRow
import formatting.integerFormat
import feature.welmetia.filter.ListingTab

@Composable
fun PromotionListingTabs(
    tab: ListingTab,
    pagerState: PagerState,
    listingLoadState: LoadState,
    count: Int,
    onClick: (tabIndex: Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The row's highlight follows the tab argument, while per-tab selection follows the pager, so
    // the two can disagree during a swipe.
    ScrollableTabRow(
        selectedTabIndex = ListingTab.entries.indexOf(tab),
        modifier = modifier,
    ) {
        // If the pager settles on page 2, the third entry is selected; while a swipe is in
        // progress, no tab is.
        ListingTab.entries.forEachIndexed { index, item ->
            val isSelected = pagerState.currentPage == index && !pagerState.isScrollInProgress
            Tab(
                selected = isSelected,
                onClick = { onClick(index) },
            ) {
                Text(text = item.getFullName())

                // The count badge appears on the selected tab once loading has settled
                // or failed with a not-found error.
                AnimatedVisibility(
                    visible = isSelected && (
                            listingLoadState is LoadState.NotLoading ||
                                    (
                                            listingLoadState is LoadState.Error &&
                                                    listingLoadState.error is Resources.NotFoundException
                                            )
                            ),
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        LabelSpacer()
                        CountBadge(visible = isSelected) {
                            Text(text = integerFormat.format(count))
                        }
                    }
                }
            }
        }
    }
}

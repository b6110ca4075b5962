/*
 * Composable lookup that yields paged promotions for a listing tab. The tab argument is ignored,
 * so every tab shows the view model's search-result promotions.
 */
package app.welmetia.listing

import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import app.welmetia.viewmodel.WelmeTiaListingViewModel
import feature.welmetia.filter.ListingTab
import promotion.PromotionItem

/**
 * Per-tab paging state lookup: every tab returns the same search promotions paging.
 */
@Suppress("FunctionName")
internal class PromotionPagingStateProvider(
    private val viewModel: WelmeTiaListingViewModel,
) : @Composable (ListingTab) -> LazyPagingItems<PromotionItem> {

    @Composable
    override fun invoke(
        tab: ListingTab,
    ): LazyPagingItems<PromotionItem> {
        // This must run inside composition. Each tab's call collects the same
        // searchListing.promotions flow.
        return viewModel.searchListing.promotions.collectAsLazyPagingItems()
    }
}

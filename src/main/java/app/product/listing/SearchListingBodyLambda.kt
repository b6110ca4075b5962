/*
 * A composable body that takes a Composer and a changed-flags int and renders only the listing's
 * floating action button. Each time it composes, it reads the current search mode, the cache size
 * and the sorting option state's value. It passes these to ListingFloatingActionButton with the
 * paging items, list state, navigation controller and listing type, and with no close-overlay
 * callback. Trace events wrap the call only while a trace is in progress.
 */
package app.product.listing

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.call
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavController
import androidx.paging.compose.LazyPagingItems
import com.linecorp.renvizo.core.model.data.product.ProductListingItem
import kotlin.jvm.internal.Lambda
import product.listing.ProductListingViewModel
import product.listing.ui.ListingFloatingActionButton
import product.listing2.ListingType
import app.product.filter.SortingOption

/**
 * 検索用メインリスト画面を構築する具象ラムダ。
 */
internal class SearchListingBodyLambda(
    private val viewModel: ProductListingViewModel,
    private val pagingItems: LazyPagingItems<ProductListingItem>,
    private val listState: LazyListState,
    private val navController: NavController,
    private val listingType: ListingType,
    private val sortingOption: State<SortingOption>
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // 再コンポーズが不要な場合はスキップする
        if (changed and 11 == 2 && composer.skipping) {
            // Skipping keeps whatever the previous composition emitted, and none of the view model
            // values below are read.
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1680679946,
                    changed,
                    -1,
                    "com.linecorp.renvizo.feature.product.presentation.screen.listing.SearchListing.<anonymous>.<anonymous> (ProductListingSearchScreen.kt:225)"
                )
            }
            // sortingOption.value is read here, inside this body, instead of being passed in as a
            // plain value.
            composer.call { ListingFloatingActionButton(
                isSearchMode = viewModel.searchMode.isEnabled(),
                cacheCount = viewModel.productCache.size(),
                pagingItems = pagingItems,
                listState = listState,
                sortingOption = sortingOption.value,
                navController = navController,
                listingType = listingType,
                closeOverlay = null,
                composer = composer,
                0x1c0000,
                128
            ) }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}

/*
 * Composes the listing's floating action button, passing it the view model's current searchMode
 * flag and productCache size together with the paging items, list state, navigation controller,
 * listing type and the value taken from dialogState. Because these values are read each time
 * invoke runs, the button sees the cache size and mode as they stand at that composition.
 */
package app.product.listing

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.l_2
import androidx.compose.runtime.o_2
import androidx.navigation.NavController
import com.linecorp.renvizo.core.model.data.product.ProductListingItem
import androidx.compose.foundation.lazy.LazyListState
import app.product.filter.SortingOption
import androidx.paging.compose.LazyPagingItems
import product.listing.ProductListingViewModel
import product.listing.ui.ListingFloatingActionButton
import product.listing2.ListingType

/**
 * Holds only references to shared state; nothing is read from the view model or dialogState until
 * invoke runs.
 */
class ProductListingBody(
    private val viewModel: ProductListingViewModel,
    private val items: LazyPagingItems<ProductListingItem>,
    private val listState: LazyListState,
    private val navController: NavController,
    private val listingType: ListingType,
    private val dialogState: State<SortingOption?>,
) {

    /**
     * [ProductListingBody]를 렌더링한다.
     *
     * 플로팅 추가 버튼을 화면에 표시한다.
     */
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope, composer: l_2, changed: Int) {
        // The same o_2.J() check is repeated after the button call, so when it returns true both
        // o_2.S and o_2.R run around the button's composition.
        if (o_2.J()) {
            o_2.S(
                -2038234314,
                changed,
                -1,
                "com.linecorp.renvizo.feature.product.presentation.screen.listing.ProductListingScreen.<anonymous>.<anonymous> (ProductListingScreen.kt:332)"
            )
        }
        // searchMode and productCache.size() are read on every call. The paging items' stability
        // bits (none here) would sit at shl 6 in changed.
        ListingFloatingActionButton(
            searchMode = viewModel.searchMode.c(),
            selectedProductsCount = viewModel.productCache.size(),
            items = items,
            listState = listState,
            dialogState = dialogState.getDialogState(),
            navController = navController,
            listingType = listingType,
            types = null,
            composer = composer,
            changed = 0x1c0000,
            changed1 = 128,
        )
        if (o_2.J()) {
            o_2.R()
        }
    }
}

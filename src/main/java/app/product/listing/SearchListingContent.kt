/*
 * Hosts the search's nested navigation. When invoked with a composer and an int,
 * SearchListingContent either skips or fetches the four NavTransitions and passes them to
 * j5.n_2.c, along with the host controller, the route string "RecentSearch" and a SearchNavGraph.
 * Each of its thirteen constructor fields is forwarded unchanged into that SearchNavGraph.
 */
package app.product.listing

import androidx.compose.runtime.State
import androidx.compose.runtime.l_2
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.o_2

import androidx.paging.compose.LazyPagingItems
import com.linecorp.renvizo.core.model.data.product.ProductListingItem
import com.linecorp.renvizo.core.ui.model.ListingViewState

import androidx.compose.foundation.lazy.LazyListState

import androidx.navigation.NavHostController

import kotlin.jvm.internal.Lambda

import product.listing2.ListingType
import kotlinx.coroutines.CoroutineScope
import app.product.filter.SortingOption
import transitions.NavTransitions
import product.listing.ProductListingViewModel

internal class SearchListingContent(
    private val navHostState: NavHostController,
    private val viewModel: ProductListingViewModel,
    private val modifier: androidx.compose.ui.Modifier,
    private val focusManager: o_2,
    private val scope: CoroutineScope,
    private val focusRequester: FocusManager,
    private val lazyListState: LazyListState,
    private val products: LazyPagingItems<ProductListingItem>,
    private val navController: androidx.navigation.NavController,
    private val listingType: ListingType,
    private val sortingOptionState: State<SortingOption>,
    private val headerCountState: State<Int>,
    private val viewStateState: State<ListingViewState>,
) : Lambda<Unit>(2),
    Function2<l_2, Int, Unit> {
    override fun invoke(
        composer: l_2,
        i: Int,
    ) {
        // The int is masked with 0xb and compared with 2: for i = 2 the result is 2, so the body
        // is skipped if composer.skipping is also true, while i = 3 gives 3 and always runs the
        // body.
        if (i and 0xb == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The S call here and the R call at the end each sit behind a J() check; the
            // navigation body between them runs whether or not it returns true.
            if (androidx.compose.runtime.o_2.J()) {
                androidx.compose.runtime.o_2.S(
                    1747757796,
                    i,
                    -1,
                    "com.linecorp.renvizo.feature.product.presentation.screen.listing.SearchListing.<anonymous>.<anonymous> (ProductListingSearchScreen.kt:241)",
                )
            }
            // Created as enter, popEnter, exit, popExit but passed below as enter, exit, popEnter,
            // popExit; keep that argument order if the call changes.
            val enterTransition = NavTransitions.enterTransition()
            val popEnterTransition = NavTransitions.popEnterTransition()
            val exitTransition = NavTransitions.exitTransition()
            val popExitTransition = NavTransitions.popExitTransition()
            // This same controller goes both to the call below and into SearchNavGraph, where
            // SearchResultRoute receives it.
            val navHostController: NavHostController = navHostState
            // "RecentSearch" matches the first route SearchNavGraph registers; renaming one
            // without the other leaves this string naming no route there.
            j5.n_2.c(
                navHostController,
                "RecentSearch",
                null,
                null,
                null,
                enterTransition,
                exitTransition,
                popEnterTransition,
                popExitTransition,
                null,
                SearchNavGraph(viewModel, modifier, focusManager, scope, focusRequester, navHostController, lazyListState, products, navController, listingType, sortingOptionState, headerCountState, viewStateState),
                composer,
                8,
                0,
                0x21c,
            )
            if (androidx.compose.runtime.o_2.J()) {
                androidx.compose.runtime.o_2.R()
            }
        }
    }
}

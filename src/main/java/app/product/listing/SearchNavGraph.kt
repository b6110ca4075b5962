/*
 * Registers two routes, "RecentSearch" then "ResultList", on a NavGraphBuilder through j5.l_2.b,
 * each with its content wrapped by l1.c_2.c. The fields arriving from SearchListingContent are
 * split between them. Modifier, focus, scope and host-controller fields go to SearchResultRoute.
 * List state, paging items, outer navController, listing type and the three State holders go to
 * ResultListContent. viewModel goes to both, so both routes share one ProductListingViewModel.
 */
package app.product.listing

import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.o_2

import androidx.paging.compose.LazyPagingItems
import com.linecorp.renvizo.core.model.data.product.ProductListingItem
import com.linecorp.renvizo.core.ui.model.ListingViewState

import androidx.compose.foundation.lazy.LazyListState

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

import kotlin.jvm.internal.Lambda

import product.listing2.ListingType
import kotlinx.coroutines.CoroutineScope
import app.product.filter.SortingOption
import product.listing.ProductListingViewModel

/**
 * Holds the same thirteen inputs as SearchListingContent and only forwards them.
 */
internal class SearchNavGraph(
    private val viewModel: ProductListingViewModel,
    private val modifier: androidx.compose.ui.Modifier,
    private val focusManager: o_2,
    private val scope: CoroutineScope,
    private val focusRequester: FocusManager,
    private val navHostState: NavHostController,
    private val lazyListState: LazyListState,
    private val products: LazyPagingItems<ProductListingItem>,
    private val navController: androidx.navigation.NavController,
    private val listingType: ListingType,
    private val sortingOptionState: State<SortingOption>,
    private val headerCountState: State<Int>,
    private val viewStateState: State<ListingViewState>,
) : Lambda<Unit>(1),
    Function1<NavGraphBuilder, Unit> {
    override fun invoke(navGraphBuilder: NavGraphBuilder) {
        j5.l_2.b(
            navGraphBuilder,
            "RecentSearch",
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            l1.c_2.c(
                1533179719,
                true,
                SearchResultRoute(viewModel, modifier, focusManager, scope, focusRequester, navHostState),
            ),
            254,
            null,
        )
        // This route gets the outer navController, not navHostState, so the result list's click,
        // detail and sort actions are built on that controller; the State holders go in unread, so
        // their values are taken when the route's content composes.
        j5.l_2.b(
            navGraphBuilder,
            "ResultList",
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            l1.c_2.c(
                1426814206,
                true,
                ResultListContent(viewModel, lazyListState, products, navController, listingType, sortingOptionState, headerCountState, viewStateState),
            ),
            254,
            null,
        )
    }
}

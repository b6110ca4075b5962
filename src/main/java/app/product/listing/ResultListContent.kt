/*
 * Renders a paged product list that can be pulled to refresh and that intercepts back while the
 * view model's search mode is on. ResultListContent is a four-argument function object whose
 * invoke forwards to Content, which reads three State holders and calls ProductResultList.
 * ProductResultList builds its item actions once per view model, derives the refreshing flag from
 * the paging refresh state, and draws ListingContentRenderer inside AnimatedContent with a
 * PullRefreshIndicator above it.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
package app.product.listing

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.call
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.l_2
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import app.ui.AppColors
import com.linecorp.renvizo.core.model.data.product.ProductListingItem
import com.linecorp.renvizo.core.ui.model.ListingViewState
import androidx.compose.foundation.lazy.LazyListState
import kotlin.jvm.internal.Lambda
import product.listing.ProductListingViewModel
import product.listing.ui.LazyProductListActions
import product.listing.ui.ListingContentRenderer
import product.listing2.ListingType
import app.product.filter.SortingOption

/**
 * The search's result list (the "ResultList" destination of SearchNavGraph): the found products with their count and
 * sort header, pulled down to refresh; back leaves a selection first.
 */
internal class ResultListContent(
    private val viewModel: ProductListingViewModel,
    private val lazyListState: LazyListState,
    private val products: LazyPagingItems<ProductListingItem>,
    private val navController: androidx.navigation.NavController,
    private val listingType: ListingType,
    private val sortingOptionState: State<SortingOption>,
    private val headerCountState: State<Int>,
    private val viewStateState: State<ListingViewState>,
) : Lambda<Unit>(4),
    Function4<t.b_2, androidx.navigation.NavBackStackEntry, l_2, Int, Unit> {
    /**
     * The scope, back-stack entry and int are ignored; only composer is used, and it is handed
     * Content.
     */
    override fun invoke(scope: t.b_2, entry: androidx.navigation.NavBackStackEntry, composer: l_2, i: Int) =
        composer.call { Content() }

    /**
     * Each State's value is read here, during composition, so the sort option, header count and
     * view state passed on are the current ones rather than those at construction.
     */
    @Composable
    private fun Content() = ProductResultList(
        viewModel, lazyListState, products, navController, listingType, sortingOptionState.value, headerCountState.value,
        viewStateState.value,
    )
}

/**
 * The product list of the listing and of the search's results (the listing's LazyProductList): the products with their
 * count and sort header, pulled down to refresh; back leaves a selection first.
 */
@Composable
internal fun ProductResultList(
    viewModel: ProductListingViewModel,
    lazyListState: LazyListState,
    products: LazyPagingItems<ProductListingItem>,
    navController: androidx.navigation.NavController,
    listingType: ListingType,
    sortingOption: SortingOption,
    headerCount: Int,
    viewState: ListingViewState,
    modifier: Modifier = Modifier,
) {
    // Read once per composition and reused for the back handler, the pull gate and the renderer,
    // so all three agree within one pass.
    val selecting = viewModel.searchMode.isEnabled()
    BackHandler(selecting, CloseSearchAction(viewModel))
    // Keyed only on viewModel: a new navController or listingType with the same view model keeps
    // the handlers built on first composition.
    val actions = remember(viewModel) {
        // The long-click listener checks searchMode at click time, not at composition: while it is
        // enabled the listener returns null, otherwise a ProductSelectionAction for the clicked
        // item.
        LazyProductListActions(
            ProductClickHandler(viewModel = viewModel, navController = navController),
            LazyProductListActions.ItemLongClickListener { if (viewModel.searchMode.isEnabled()) null else ProductSelectionAction(viewModel, it) },
            ProductDetailHandler(viewModel = viewModel, navController = navController),
            ProductToggleHandler(viewModel = viewModel),
            onSortBottomSheetRequest = OpenProductAction(navController = navController, listingType = listingType),
        )
    }
    // Only the refresh load state counts, so loading further pages does not show the indicator.
    val refreshing = products.loadState.refresh is LoadState.Loading
    val pullRefreshState = rememberPullRefreshState(refreshing, { products.refresh() })
    // Gives the renderer a State that tracks selecting across recompositions, alongside the plain
    // selecting value passed at the end of the same call.
    val selectingState = rememberUpdatedState(selecting)
    // A refresh error can always be pulled to retry; otherwise pulling works only outside a selection.
    Box(modifier.fillMaxSize().pullRefresh(pullRefreshState, viewState == ListingViewState.RefreshError || !selecting)) {
        // The pair's second half is always true, so only a change of viewState starts a new
        // transition; the renderer gets the target together with the AnimatedContent scope and the
        // current composer.
        AnimatedContent(viewState to true, Modifier.fillMaxSize(), label = "View state") { target ->
            ListingContentRenderer(
                products, lazyListState, selectingState, viewModel.productCache.maxCount, headerCount,
                viewModel.productCache.size, sortingOption, 0, actions.onSortBottomSheetRequest,
                { products.refresh() }, 0, viewModel.productCache, actions, selecting,
            )(this, target, currentComposer, 0)
        }
        // Drawn after AnimatedContent in the same Box so it sits over the list, and fed the same
        // refreshing flag and state as the pullRefresh modifier.
        PullRefreshIndicator(refreshing, pullRefreshState, Modifier.align(Alignment.TopCenter), contentColor = AppColors.refreshIndicatorColor())
    }
}

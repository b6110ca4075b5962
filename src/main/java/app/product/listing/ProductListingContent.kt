/*
 * Builds the product listing screen by handing ListingContent.content a set of composable slots:
 * title, navigation icon, actions, an optional search bar, the filter bar and a wrapper around a
 * caller-supplied content lambda. The showSearch flag is threaded into the title, icon and actions
 * slots and also decides whether the search bar slot exists. The remaining values come from the
 * constructor and are captured by those slot lambdas.
 */
package app.product.listing

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.focus.o_2
import androidx.compose.ui.text.input.TextFieldValue
import com.linecorp.renvizo.core.model.data.product.ProductListingItem
import com.linecorp.renvizo.core.ui.model.ListingViewState
import androidx.compose.foundation.lazy.LazyListState
import androidx.navigation.NavController
import androidx.paging.compose.LazyPagingItems
import product.listing.ProductListingViewModel
import product.listing.ui.ListingContent
import product.listing2.ListingType

/**
 * Each constructor value is captured by the slot lambdas built in renderContent, and the content
 * lambda is invoked inside AppBarContentWrapper rather than directly.
 */
class ProductListingContent(
    private val listingContent: ListingContent,
    private val items: LazyPagingItems<ProductListingItem>,
    private val viewState: State<ListingViewState>,
    private val focusManager: o_2,
    private val viewModel: ProductListingViewModel,
    private val screenState: State<TextFieldValue>,
    private val listState: LazyListState,
    private val context: Context,
    private val navController: NavController,
    private val listingType: ListingType,
    private val content: @Composable () -> Unit,
) {


    /**
     * [ProductListingContent]를 렌더링하는 composable 메소드.
     */
    @Composable
    fun AnimatedContentScope.renderContent(showSearch: Boolean) {
        // Being an extension on AnimatedContentScope, renderContent can be called only from inside
        // that scope; viewState goes through getViewState before reaching the listing.
        listingContent.content(
            viewState = getViewState(viewState),
            items = items,
            appBarTitle = { 
                AppBarTitle(
                    listState = listState,
                    showSearch = showSearch,
                ) 
            },
            appBarNavigationIcon = { 
                AppBarNavigationIcon(
                    showSearch = showSearch,
                    context = context,
                    viewModel = viewModel,
                ) 
            },
            appBarActions = { 
                AppBarActionsContent(
                    showSearch = showSearch,
                    viewModel = viewModel,
                    navController = navController,
                    listingType = listingType,
                ) 
            },
            appBarContent = if (showSearch) {
                {
                    // Within this file, only this slot uses focusManager and screenState.
                    SearchBarContent(
                        focusManager = focusManager,
                        viewModel = viewModel,
                        screenState = screenState,
                    )
                }
            } else {
                // With showSearch false the slot is null rather than an empty lambda, so
                // ListingContent receives no app bar content at all.
                null
            },
            listingFilterBarContent = {
                ListingFilterBarContent(
                    viewModel = viewModel,
                    navController = navController,
                    listingType = listingType,
                )
            },
            appBarContentWrapper = {
                AppBarContentWrapper(
                    content = { content() },
                )
            },
        )
    }

}

/*
 * Shows sorting options in a bottom sheet and registers that sheet as a navigation destination.
 * The destination reads a listing type from its route, picks the matching listing state from the
 * view model and passes that state's current sort value to the content. Choosing an option writes
 * it into the same sortState and then pops the sheet off the back stack.
 */
package app.product.listing

import androidx.compose.foundation.focusable
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavController
import androidx.navigation.NavType
import androidx.navigation.navArgument
import app.ui.component.BottomSheetMenuContent
import app.ui.component.BottomSheetMenuItem
import com.google.accompanist.navigation.material.bottomSheet
import product.listing.ProductListingViewModel
import product.listing2.ListingType
import app.product.filter.SortingOption

/**
 * Each entry of sortedOptions becomes a menu item: the one equal to selected is marked, and every
 * item but the last gets a divider.
 */
@Composable
fun SortingAttributeBottomSheetContent(
    modifier: Modifier = Modifier,
    selected: SortingOption,
    sortedOptions: List<SortingOption> = SortingOption.entries,
    onSelect: (SortingOption) -> Unit,
) {
    // Remembered so that the effect and the modifier below share one requester across
    // recompositions.
    val focusRequester = remember { FocusRequester() }
    BottomSheetMenuContent(
        modifier = modifier,
        title = SortingSheetComposables.sortingSheetComposable,
    ) {
        // Each option is its own key, so sortedOptions must not repeat an option, because lazy
        // list keys have to be unique.
        itemsIndexed(sortedOptions, key = { _, it -> it }) { index, item ->
            // Asked once the first option, which holds the requester, is composed (a lazy row composes at layout).
            if (index == 0) LaunchedEffect(Unit) { focusRequester.requestFocus() }
            BottomSheetMenuItem(
                { Text(item.getFullName()) },
                { onSelect(item) },
                // The first option receives the initial focus.
                Modifier.then(if (index == 0) Modifier.focusRequester(focusRequester).focusable(true) else Modifier),
                selected = selected == item,
                showDivider = index != sortedOptions.lastIndex,
            )
        }
    }
}

fun NavGraphBuilder.includeSortingAttributeBottomSheet(
    navController: NavController,
    viewModel: ProductListingViewModel,
) {
    bottomSheet(
        route = "product/sort/{type}",
        arguments = listOf(navArgument("type") { type = NavType.StringType }),
    ) {
        // Remembered, so the type lookup runs once for this sheet entry; a route such as
        // product/sort/Listing must name a ListingType constant, or valueOf throws.
        val listingState = remember {
            when (ListingType.valueOf(it.arguments!!.getString("type")!!)) {
                ListingType.Listing -> viewModel.listingState
                ListingType.SearchResult -> viewModel.searchListingState
            }
        }
        // Collecting keeps the marked option in step with later changes to sortState.
        val selected by listingState.sortState.collectAsState()
        SortingAttributeBottomSheetContent(
            selected = selected,
            onSelect = { opt ->
                listingState.sortState.value = opt
                navController.popBackStack()
            },
        )
    }
}

/*
 * Builds the filter screen for a product listing and edits whichever listing state matches the
 * listing type. Choices are staged in a remembered ProductFilterState, seeded from the listing's
 * selected filter and gift group tags. Taps in the gift group section toggle tags in that staged
 * set. The listing itself changes only in onDone, where each staged set is written back if it
 * differs.
 */
package app.product.listing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.linecorp.renvizo.core.common.result.getState
import product.listing.ProductListingViewModel
import product.listing2.ListingType
import productfilter.ProductFilterScreen
import productfilter.ProductFilterState

@Composable
fun ProductListingFilterScreen(
    navController: NavController,
    viewModel: ProductListingViewModel,
    listingType: ListingType,
    modifier: Modifier = Modifier,
) {

    // This `when` is used as a value without an else branch, so every ListingType must be mapped
    // here.
    val listingState = when (listingType) {
        ListingType.Listing -> viewModel.listingState
        ListingType.SearchResult -> viewModel.searchListingState
    }

    val giftGroupsResult by viewModel.giftGroups.getState()
    // Staged copy of the current selections; only applied to the listing on done
    val filterState = remember {
        // remember has no keys, so the seed is read only once. Later changes to listingType or to
        // the listing's selections do not reseed the staged state.
        ProductFilterState(
            initialSelectedFilters = listingState.filters.selectedItems.map { it.tag },
            initialSelectedGiftGroups = listingState.giftGroupPages.selectedItems.map { it.tag }
        )
    }

    // The same collection is passed as the section's selection and changed by onClick, so taps
    // change the staged state directly.
    val giftGroupsSelected = filterState.giftGroups

    ProductFilterScreen(
        filterState = filterState,
        onBack = { navController.k0() },
        onDone = {
            // giftGroups
            val g1 = giftGroupsSelected.toList()
            if (g1 != listingState.giftGroupPages.selectedTags) {
                // This runs only when the staged tags differ from the listing's. Clearing first
                // makes the listing match the staged set exactly instead of merging with it.
                listingState.giftGroupPages.deselectAll()
                g1.forEach {
                    listingState.giftGroupPages.select(it)
                }
            }

            val f1 = filterState.filters
            if (f1.toList() != listingState.filters.selectedTags) {
                // Filters are applied the same way, after gift groups.
                listingState.filters.deselectAll()
                f1.forEach {
                    listingState.filters.select(it)
                }
            }
            navController.m0()
        },
        modifier = modifier,
    ) {
        productVisibilitySection()
        productPriceSection()
        giftStatusSection()
        giftGroupSection(
            giftGroups = { giftGroupsResult },
            onRefresh = {
                viewModel.giftGroups.refresh()
            },
            selection = giftGroupsSelected,
            onClick = { gg ->
                if (giftGroupsSelected.contains(gg)) {
                    giftGroupsSelected.remove(gg)
                } else {
                    giftGroupsSelected.add(gg)
                }
            },
        )
        preorderStatusSection()
    }
}

/*
 * Shows the product listing's top app bar actions, choosing one of two button sets from
 * showSearch. When it is true, sort and filter buttons navigate to routes built from listingType;
 * otherwise bulk edit calls into the view model, while search and add-product navigate. Nothing is
 * stored here: each action goes either to the NavController or to ProductListingViewModel.
 */
package app.product.listing

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.material.icons.filled.MoreHoriz
import androidx.compose.material.icons.filled.SwapVert
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.product.di.TextIds
import app.route2.ProductRoute
import app.route2.ProductRoute2
import app.ui.component.AndroidNavIconButton
import product.listing2.ListingType
import product.listing.ProductListingViewModel

/**
 * Composable content for the top app bar actions
 */
@Composable
internal fun AppBarActionsContent(
    showSearch: Boolean,
    viewModel: ProductListingViewModel,
    navController: NavController,
    listingType: ListingType
) {
    // Sort and filter both pass listingType into their route objects; the other branch does not
    // use listingType at all.
    if (showSearch) {
        AndroidNavIconButton(
            label = "Sort",
            onClick = {
                navController.navigate(ProductRoute2.SortingOrderRoute(listingType).getRoute())
            },
            icon = { Icon(Icons.Filled.SwapVert, contentDescription = it) },
        )
        AndroidNavIconButton(
            label = stringResource(TextIds.filter),
            onClick = {
                navController.navigate(ProductRoute2.FilterRoute(listingType).getRoute())
            },
            icon = { Icon(Icons.Filled.MoreHoriz, contentDescription = it) },
        )
    } else {
        // Bulk edit stays on this screen: it only calls selectInPlaceSearch on the view model
        // instead of navigating.
        AndroidNavIconButton(
            label = "Bulk edit",
            onClick = {
                viewModel.selectInPlaceSearch()
            },
            icon = { Icon(Icons.Filled.Edit, contentDescription = it) },
        )
        AndroidNavIconButton(
            label = stringResource(TextIds.search),
            onClick = {
                navController.navigate(ProductRoute2.SearchRoute(null).getRoute()) {
                    // This sets launchSingleTop, so tapping search while search is already on top
                    // does not push a second copy onto the back stack.
                    SingleTopOptions.applyOptions(this)
                }
            },
            icon = { Icon(Icons.Filled.FilterList, contentDescription = it) },
        )
        AndroidNavIconButton(
            label = stringResource(TextIds.addProduct),
            onClick = {
                navController.navigate(ProductRoute.CreateProductRoute.route)
            },
            icon = { Icon(Icons.Filled.Add, contentDescription = it) },
        )
    }
}

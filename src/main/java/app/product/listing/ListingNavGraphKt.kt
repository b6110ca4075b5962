/*
 * Registers the product listing feature's destinations on a navigation graph: the listing itself,
 * a picker, a type-specific filter screen, a search screen, a nested bulk-edit graph, a sorting
 * bottom sheet, several error dialogs and an error report screen. Most destinations receive the
 * one ProductListingViewModel passed in, so listing state, search state and bulk-edit results live
 * there. Destinations inside the nested graph also share one ProductBulkEditViewModel through
 * getBulkEditViewModel, which scopes it to that graph's back-stack entry. Each dialog closes
 * itself by popping the back stack.
 */
package app.product.listing

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.compose.navigation
import androidx.navigation.navArgument
import app.route2.ErrorReportDialogRoute
import app.route2.ErrorReportScreenRoute
import app.route2.NoSelectedProductErrorRoute
import app.route2.OverdueProductErrorRoute
import app.route2.ProductListingRoute.MainRoute
import app.route2.ProductListingRoute.ProductSelectEditRoute
import app.route2.ProductListingRoute.ShareRoute
import app.route2.ProductVisibilityRoute
import app.route2.ProhibitedProductErrorRoute
import app.route2.UntrustedShopPreorderErrorRoute
import app.listing.bulkedit.ErrorReportScreen
import app.listing.bulkedit.ProductBulkEditErrorReportDialogContent
import app.listing.bulkedit.ProductVisibilityBulkEditScreen
import com.google.accompanist.navigation.material.bottomSheet
import errordialog.noProductForBulkEditingDialogContent
import errordialog.overdueProductNotAllowedToBeVisibleDialogContent
import errordialog.prohibitedProductNotAllowedForEditingDialogContent
import errordialog.untrustedShopCannotModifyPreorderProductDialogContent
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import preorder.effect.getPreorderBulkEditViewModel
import preorder.effect.includePreorderWizard
import product.gifting.compose.getGiftingWizardViewModelForListing
import product.gifting.compose.includeGiftingWizardForProductListing
import product.listing.ProductBulkEditViewModel
import product.listing.ProductListingViewModel
import product.listing2.ListingType
import product.listing2.UserSelectedProduct

@SuppressLint("RestrictedApi")
public fun NavGraphBuilder.includeProductListing(
    navController: NavController,
    viewModel: ProductListingViewModel
) {
    composable(MainRoute.route) {
        ProductListingScreen(viewModel, navController)
    }

    composable("picker", content = NavGraphComposables.navGraphComposable)

    composable(
        route = "product/filter/{type}",
        arguments = listOf(navArgument("type") { type = NavType.StringType })
    ) { backstackEntry ->
        val type = remember {
            // The path segment must exactly match a ListingType constant name, or valueOf throws;
            // remember parses it once per entry instead of on every recomposition.
            ListingType.valueOf(backstackEntry.arguments!!.getString("type")!!)
        }
        ProductListingFilterScreen(navController, viewModel, type)
    }

    composable(
        route = "product/search?searchQuery={searchQuery}",
        arguments = listOf(
            navArgument("searchQuery") {
                type = NavType.StringType
                // Navigating to plain "product/search" leaves the argument as an empty string
                // rather than absent.
                defaultValue = ""
                nullable = true
            }
        )
    ) { backstackEntry ->
        LaunchedEffect(Unit) {
            // Empty, blank or missing queries become null, so a query already held in queryState
            // is kept; "product/search?searchQuery=shoes" replaces it with
            // TextFieldValue("shoes").
            val query: String? = backstackEntry.arguments
                ?.getString("searchQuery")
                ?.takeUnless(String::isBlank)

            if (query != null) {
                // Runs once when the destination enters composition, so later typing in the search
                // field is not overwritten on recomposition.
                viewModel.searchListingState.queryState.value = TextFieldValue(query)
            }
        }

        SearchListing(navController, viewModel)
    }

    // The nested graph's route is ProductSelectEditRoute and it opens on the share sheet;
    // getBulkEditViewModel looks up this graph's entry, so it only works for destinations declared
    // inside this block.
    navigation(ShareRoute.route, ProductSelectEditRoute.route) {
        bottomSheet(ShareRoute.route) { backstackEntry: NavBackStackEntry ->
            val giftingWizardViewModel = backstackEntry.getGiftingWizardViewModelForListing(
                navController,
                viewModel
            )
            // Resolves to the same instance as the visibility screen below, because both are
            // scoped to the nested graph's entry.
            val bulkEditViewModel = backstackEntry.getBulkEditViewModel(
                navController,
                viewModel
            )
            val preorderViewModel = backstackEntry.getPreorderBulkEditViewModel(
                navController,
                viewModel
            )

            ProductShareBottomSheetContent(
                navController,
                viewModel,
                bulkEditViewModel,
                giftingWizardViewModel,
                preorderViewModel
            )
        }

        includeGiftingWizardForProductListing(navController, viewModel)
        includePreorderWizard(navController, viewModel)

        composable(ProductVisibilityRoute.instance.route) { backstackEntry ->
            val bulkEditViewModel = backstackEntry.getBulkEditViewModel(navController, viewModel)

            ProductVisibilityBulkEditScreen(bulkEditViewModel, viewModel, navController)
        }
    }

    includeSortingAttributeBottomSheet(navController, viewModel)

    dialog(NoSelectedProductErrorRoute.instance.route) {
        noProductForBulkEditingDialogContent(
            onNegative = { navController.popBackStack() }
        )
    }

    dialog(ProhibitedProductErrorRoute.instance.route) {
        prohibitedProductNotAllowedForEditingDialogContent(
            onNegative = { navController.popBackStack() }
        )
    }

    dialog(UntrustedShopPreorderErrorRoute.instance.route) {
        untrustedShopCannotModifyPreorderProductDialogContent(
            onNegative = { navController.popBackStack() }
        )
    }

    dialog(OverdueProductErrorRoute.instance.route) {
        overdueProductNotAllowedToBeVisibleDialogContent(
            onNegative = { navController.popBackStack() }
        )
    }

    dialog(ErrorReportDialogRoute.instance.route) {
        val result by viewModel.result.collectAsState()
        // Nothing to report: close the dialog again
        result ?: LaunchedEffect(Unit) {
            navController.popBackStack()
        }

        ProductBulkEditErrorReportDialogContent(
            error = result?.errorCount ?: 0,
            total = result?.productCount ?: 0,
            onPositive = { navController.navigate(ErrorReportScreenRoute.instance.route) },
            onNegative = { navController.popBackStack() }
        )
    }

    composable(ErrorReportScreenRoute.instance.route) {
        val result by viewModel.result.collectAsState()
        // The report screen receives the result as is, including null.
        ErrorReportScreen(result, navController)
    }
}

/**
 * Returns the bulk-edit view model owned by the nested bulk-edit graph's back-stack entry instead
 * of the calling entry, so every screen in that graph that calls this gets the same instance for
 * as long as the graph stays on the back stack.
 */
@Composable
fun NavBackStackEntry.getBulkEditViewModel(
    navController: NavController,
    viewModel: ProductListingViewModel
): ProductBulkEditViewModel {
    // Owned by the bulk-edit graph's entry so the screens inside it share one instance
    val parentEntry = remember(this) {
        // getBackStackEntry throws if ProductSelectEditRoute is not on the back stack; keying
        // remember on this entry repeats the lookup only when the calling entry changes.
        navController.getBackStackEntry(ProductSelectEditRoute.route)
    }

    // The parameters are used only when Koin first creates the view model for that owner, so it
    // starts from a snapshot of the cached products, each wrapped as a UserSelectedProduct, and
    // later cache changes do not reach an existing instance.
    return koinViewModel<ProductBulkEditViewModel>(viewModelStoreOwner = parentEntry) {
        parametersOf(
            viewModel.productCache.values.map(::UserSelectedProduct)
        )
    }
}

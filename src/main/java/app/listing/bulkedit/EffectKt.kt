/*
 * Turns the bulk-edit view model's visibility update state into one-off UI reactions. Each new
 * state value restarts an effect that toasts request failures, refreshes the listing and pops the
 * back stack on success, or pushes an error route for each business error outcome. Alongside, a
 * modal progress dialog covers the Loading state.
 */
package app.listing.bulkedit

import android.widget.Toast
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavController
import app.product.di.TextIds
import app.route2.NoSelectedProductErrorRoute
import app.route2.OverdueProductErrorRoute
import app.route2.ProductRoute
import app.route2.ProhibitedProductErrorRoute
import app.route2.UntrustedShopPreorderErrorRoute
import app.toast.ToastHelper
import app.ui.getLocalizedMessage
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.data.error.CodedApiErrorException
import product.listing.ProductBulkEditViewModel
import product.listing.ProductListingViewModel

@Composable
internal fun ProductVisibilityUpdateResultEffect(
    bulkEditViewModel: ProductBulkEditViewModel,
    listingViewModel: ProductListingViewModel,
    navController: NavController,
) {
    val context = LocalContext.current
    val uiState = bulkEditViewModel.uiState.collectAsState()

    // Keyed on the state value, so the block runs again only when the value changes; an equal
    // value does not repeat the toast or navigation.
    LaunchedEffect(uiState.value) {
        // A null state means there is nothing to react to yet.
        val result = uiState.value ?: return@LaunchedEffect

        if (result is Result.Error) {
            val throwable = result.throwable
            // Coded API errors get a message localized from their error code; any other throwable
            // falls back to the generic error text.
            val errorMessage =
                (throwable as? CodedApiErrorException)?.let { e ->
                    getLocalizedMessage(e.errorCode, context)
                }
                    ?: context.getString(TextIds.genericErrorMessage)

            ToastHelper.error(context, errorMessage, Toast.LENGTH_LONG).show()
        } else if (result == Result.Loading) {
            // Loading needs no one-off action here; the progress dialog below covers it.
            return@LaunchedEffect
        } else if (result is Result.Success) {
            val data = result.data

            when (data) {
                is ProductBulkEditViewModel.UpdateResult.SuccessResult -> {
                    // 成功したらリストを最新化する
                    listingViewModel.resetListing()

                    ToastHelper.success(
                        context,
                        context.getString(TextIds.visibilityUpdateSuccess),
                        Toast.LENGTH_LONG
                    ).show()

                    // Go back to the share screen if it is on the back stack, otherwise to the main screen
                    val navigateToShareScreen =
                        navController.popBackStack(ProductRoute.ShareRoute.route, true)

                    // With inclusive true, the share route itself is popped too; the call returns
                    // false when that route is not on the back stack, nothing is popped then, and
                    // the main route is the fallback.
                    if (!navigateToShareScreen) {
                        // Inclusive false keeps the main screen and removes everything above it.
                        navController.popBackStack(ProductRoute.MainRoute.route, false)
                    }
                }

                is ProductBulkEditViewModel.UpdateResult.ProhibitedProductError -> {
                    // Error routes are pushed on top of the current screen rather than replacing
                    // it.
                    navController.navigate(ProhibitedProductErrorRoute.route)
                }

                is ProductBulkEditViewModel.UpdateResult.OverdueProductError -> {
                    navController.navigate(OverdueProductErrorRoute.route)
                }

                is ProductBulkEditViewModel.UpdateResult.NoSelectedProductError -> {
                    navController.navigate(NoSelectedProductErrorRoute.route)
                }

                is ProductBulkEditViewModel.UpdateResult.UntrustedShopError -> {
                    navController.navigate(UntrustedShopPreorderErrorRoute.route)
                }
            }
        }
    }

    if (uiState.value is Result.Loading) {
        // The empty dismiss callback keeps the dialog up on back press or outside tap; it goes
        // away only when the state stops being Loading and this branch leaves composition.
        Dialog(
            onDismissRequest = {}
        ) {
            CircularProgressIndicator()
        }
    }
}

/*
 * Reacts to the preorder eligibility check held by the view model by routing the user or showing a
 * message. Each new result from the view model's flow drives a keyed side effect: some successful
 * outcomes open a route explaining why preorder can't be enabled, and an error shows a long toast.
 * While the check is loading, a modal progress dialog covers the screen.
 */
package com.linecorp.renvizo.feature.product.presentation.screen.listing.preorder

import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavController
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.isLoading
import component.CircularProgressIndicator
import product.variant.PreconditionCheckResult
import app.product.di.TextIds
import app.route2.ProductRoute
import app.route2.ProductRoute2
import toast.ToastHelper
import preorder.presentation.PreorderSettingWizardViewModel

@Composable
fun ProductPreorderPreconditionCheckResultEffect(viewModel: PreorderSettingWizardViewModel, navController: NavController) {
    val context = LocalContext.current
    // The initial value is null, so nothing runs or shows until the flow first emits.
    val eligibilityResult by viewModel.eligibilityResults.collectAsState(null)

    // The effect is keyed on the result, so it runs again only when a new, unequal value arrives;
    // recompositions don't navigate twice.
    LaunchedEffect(eligibilityResult) {
        eligibilityResult?.let { result ->
            when (result) {
                is Result.Success -> when (result.data) {
                    PreconditionCheckResult.InvalidShippingMethod ->
                        navController.navigate(ProductRoute.PreorderRoute.CannotEnableDueToInvalidShippingMethodsRoute.route)
                    // Any other success outcome falls through with no action.
                    PreconditionCheckResult.IneligibleNoTrustedShopBadge ->
                        navController.navigate(ProductRoute2.PreorderRoute.UntrustedShopDialogRoute.route)
                    else -> {}
                }
                is Result.Error -> {
                    ToastHelper.makeText(
                        navController.context,
                        context.getString(TextIds.errorMessage),
                        Toast.LENGTH_LONG,
                    ).show()
                }
                // Loading is handled by the dialog below rather than in the effect.
                Result.Loading -> {}
            }
        }
    }

    // If eligibilityResult is loading, show modal dialog with loading indicator
    eligibilityResult?.let { result ->
        if (result.isLoading) {
            // The empty dismiss callback keeps back presses and outside taps from closing it; the
            // dialog disappears once the result is no longer loading.
            Dialog(onDismissRequest = {}) {
                CircularProgressIndicator(isFullScreen = true)
            }
        }
    }
}

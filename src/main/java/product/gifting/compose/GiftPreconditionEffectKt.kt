/*
 * Reacts to the gifting wizard's eligibility result. Errors and an unknown-error verdict show a
 * long toast, and specific ineligibility reasons navigate to the matching dialog route. The result
 * is collected as state starting from null, and a LaunchedEffect keyed on it runs for each new
 * value. While the result is loading, a spinner dialog is shown.
 */
package product.gifting.compose

import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavController
import app.product.di.TextIds
import app.route2.ProductRoute2
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.isLoading
import feature.gifting.presentation.GiftSettingWizardViewModel
import product.variant.GiftEligibility
import toast.ToastHelper

@Composable
fun GiftPreconditionCheckResultEffect(
    viewModel: GiftSettingWizardViewModel,
    navController: NavController
) {
    val context = LocalContext.current

    // A null value means no result has been emitted yet, and the effect returns early for it.
    val result by viewModel.eligibilityState.collectAsState(initial = null)

    // The effect only restarts when the result changes, so a result equal to the previous one
    // shows no new toast and triggers no new navigation.
    LaunchedEffect(result) {
        when (val resultValue = result ?: return@LaunchedEffect) {
            // Loading does nothing here, because the spinner dialog below covers that state.
            Result.Loading -> {}
            is Result.Error -> ToastHelper.makeText(
                navController.context,
                context.getString(TextIds.preconditionErrorMessage),
                Toast.LENGTH_LONG
            ).show()

            is Result.Success -> {
                // Eligibility values not listed here fall through to else and do nothing.
                when (resultValue.data) {
                    GiftEligibility.IneligibleUnknownError -> {
                        // The toast uses the nav controller's context, while its text comes from
                        // the composition's context.
                        ToastHelper.makeText(
                            navController.context,
                            context.getString(TextIds.preconditionErrorMessage),
                            Toast.LENGTH_LONG
                        ).show()
                    }

                    GiftEligibility.IneligibleInactiveMyPayment -> {
                        navController.navigate(
                            ProductRoute2.GiftingRoute.NotModifiableNoMyPaymentDialogRoute.route
                        )
                    }

                    GiftEligibility.IneligiblePendingMyPayment -> {
                        navController.navigate(
                            ProductRoute2.GiftingRoute.NotModifiablePendingMyPaymentDialogRoute.route
                        )
                    }

                    GiftEligibility.IneligibleNoNonCashOnDeliveryShipment -> {
                        navController.navigate(
                            ProductRoute2.GiftingRoute.NotModifiableNoCodDialogRoute.route
                        )
                    }

                    GiftEligibility.IneligibleInvalidGiftOption -> {
                        navController.navigate(
                            ProductRoute2.GiftingRoute.NotModifiableGiftOptionDialogRoute.route
                        )
                    }

                    else -> Unit
                }
            }
        }
    }

    if (result?.isLoading() == true) {
        // onDismissRequest is empty, so back presses and outside taps don't close the spinner. It
        // goes away only once the result stops loading.
        Dialog(onDismissRequest = {}, content = EffectComposableSingletons.lambda1)
    }
}

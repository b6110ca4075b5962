/*
 * Wires a pre-order bulk-edit wizard into a navigation graph and drives its screen from a shared
 * wizard view model. `includePreorderWizard` registers the edit screen and two dialogs in a nested
 * graph. The screen and the disclaimer dialog both resolve the wizard view model against the
 * `ProductSelectEditRoute` back stack entry, so they get the same instance, and that entry must be
 * on the back stack. The screen writes field edits into the view model's mutable states, clearing
 * a field's validation errors when its value changes, and turns submit results into toasts or
 * navigation. Both back paths go through `exitWizard`, which asks for confirmation only when there
 * are unsaved changes.
 */
package preorder.effect

import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.navigation
import app.product.di.TextIds
import app.route2.ErrorReportDialogRoute
import app.route2.NoSelectedProductErrorRoute
import app.route2.ProductRoute2
import app.route2.ProhibitedProductErrorRoute
import app.ui.getLocalizedMessage
import app.ui.sanitizeInteger
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.data.error.CodedApiErrorException
import com.linecorp.renvizo.core.model.data.product.form.ProductForm
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import kotlinx.coroutines.flow.collectLatest
import preorder.presentation.PreorderSettingWizardViewModel
import preorder.presentation.showConfirmChangingPreorderShippingPeriodDialog
import preorder.presentation.showUntrustedShopCannotModifyPreorderInfoDialog
import product.listing.ProductListingViewModel
import product.listing2.UserSelectedProduct
import toast.ToastHelper
import viewmodel.extras.currentCreationExtras

/**
 * Stateful wrapper that binds the wizard view model to the presentation-layer screen and also
 * updates the listing view model after a save.
 */
@Composable
public fun ProductPreorderBulkEditScreen(
    viewModel: PreorderSettingWizardViewModel,
    listingViewModel: ProductListingViewModel,
    navController: NavController,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current

    // Block back - route through confirm-leave
    BackHandler {
        navController.exitWizard(viewModel)
    }

    // Keyed on `Unit`, so collection starts once when this composable enters composition and is
    // cancelled when it leaves. `collectLatest` would cancel an unfinished handler when a newer
    // result arrives, but every branch here returns without suspending.
    LaunchedEffect(key1 = Unit) {
        viewModel.submitResults.collectLatest { result ->
            when (result) {
                Result.Loading -> {
                }

                is Result.Error -> {
                    // A coded API error is mapped to a localized message from its error code. Any
                    // other throwable, or a null message, falls back to the generic unknown-error
                    // text.
                    val message = when (val throwable = result.throwable) {
                        is CodedApiErrorException -> throwable.errorCode.getLocalizedMessage(context)
                        else -> null
                    } ?: context.getString(TextIds.UNKNOWN_ERROR)
                    ToastHelper.errorToast(context, message, Toast.LENGTH_LONG).show()
                }

                is Result.Success -> {
                    when (val outcome = result.data) {
                        PreorderSettingWizardViewModel.SubmitOutcome.Success -> {
                            ToastHelper.toast(
                                context,
                                context.getString(TextIds.PREORDER_SETTING_SAVED),
                                Toast.LENGTH_LONG
                            ).show()
                            // Pops every destination above the main route and keeps the main route
                            // itself (inclusive = false), which leaves the whole wizard and the
                            // selection flow.
                            navController.popBackStack(ProductRoute2.MainRoute.route, false)
                        }

                        is PreorderSettingWizardViewModel.SubmitOutcome.PartialSuccess -> {
                            // The partial result is handed to the listing view model before the
                            // pop, and the error report dialog is then opened on top of the main
                            // route.
                            listingViewModel.updateResult(outcome.result)
                            navController.popBackStack(ProductRoute2.MainRoute.route, false)
                            navController.navigate(ErrorReportDialogRoute.route)
                        }

                        // No navigation or toast happens here; the screen stays put and shows
                        // whatever lists are in `viewModel.validationErrors`.
                        PreorderSettingWizardViewModel.SubmitOutcome.ValidationError -> {
                        }

                        // Opens the disclaimer dialog; its confirm button calls `submit` again
                        // with `cameFromExistingPreorderSettings = true`.
                        PreorderSettingWizardViewModel.SubmitOutcome.PreorderEditDisclaimer -> {
                            navController.navigate(ProductRoute2.PreorderRoute.EditDisclaimerDialogRoute.route)
                        }

                        PreorderSettingWizardViewModel.SubmitOutcome.ErrorNoTrustedShopBadge -> {
                            navController.navigate(ProductRoute2.PreorderRoute.UntrustedShopDialogRoute.route)
                        }

                        PreorderSettingWizardViewModel.SubmitOutcome.ErrorNoSelectedProduct -> {
                            navController.navigate(NoSelectedProductErrorRoute.route)
                        }

                        PreorderSettingWizardViewModel.SubmitOutcome.ErrorProhibitedProductNotAllowedForEditing -> {
                            navController.navigate(ProhibitedProductErrorRoute.route)
                        }
                    }
                    // Refresh the listing after a full or partial save
                    if (result.data == PreorderSettingWizardViewModel.SubmitOutcome.Success
                        || result.data is PreorderSettingWizardViewModel.SubmitOutcome.PartialSuccess
                    ) {
                        listingViewModel.resetListing()
                        ToastHelper.toast(context, "Pre-order status updated", Toast.LENGTH_LONG).show()
                    }
                }
            }
        }
    }

    // The qualified name picks the presentation-package screen rather than this same-named
    // wrapper.
    preorder.presentation.ProductPreorderBulkEditScreen(
        associatedProductCount = viewModel.associatedProductCount,
        preOrderType = viewModel.preorderOptionState.unwrap(),
        preOrderTypeError = viewModel.validationErrors[ProductForm.Field.Preorder.Option]
            ?: emptyList(),
        preOrderDeliveryPeriod = viewModel.dateRangeState.unwrap(),
        preOrderDeliveryPeriodError = viewModel.validationErrors[ProductForm.Field.Preorder.Date]
            ?: emptyList(),
        preOrderDate = viewModel.stockTextState.unwrap(),
        preOrderDateError = viewModel.validationErrors[ProductForm.Field.Preorder.Period]
            ?: emptyList(),
        onPreOrderTypeSelected = { newType ->
            if (newType != viewModel.preorderOptionState.value) {
                // Errors are cleared only when the value really changes, so selecting the current
                // option again keeps an existing error visible.
                viewModel.validationErrors[ProductForm.Field.Preorder.Option] = emptyList()
            }
            viewModel.preorderOptionState.value = newType
        },
        onPreOrderDeliveryPeriodSelected = { moment ->
            if (moment != viewModel.dateRangeState.value) {
                viewModel.validationErrors[ProductForm.Field.Preorder.Date] = emptyList()
            }
            viewModel.dateRangeState.value = moment
        },
        onPreOrderDateSelected = { date ->
            if (viewModel.stockTextState.value.text != date.text) {
                // The check compares the raw incoming text with the stored text. What gets stored
                // is the output of `sanitizeInteger(text, 2, allowZero = false)`, not the raw
                // input.
                viewModel.validationErrors[ProductForm.Field.Preorder.Period] = emptyList()
            }
            viewModel.stockTextState.value =
                date.copy(text = sanitizeInteger(date.text, 2, allowZero = false))
        },
        onBack = {
            navController.exitWizard(viewModel)
        },
        onSubmit = {
            viewModel.submit()
        },
        modifier = modifier
    )
}

/**
 * Resolves the wizard view model from Koin with the `ProductSelectEditRoute` entry as store owner,
 * so every destination in the wizard graph shares one instance. `getBackStackEntry` throws if that
 * route is not on the back stack.
 */
@Composable
internal fun NavBackStackEntry.getPreorderBulkEditViewModel(
    navController: NavController,
    viewModel: ProductListingViewModel
): PreorderSettingWizardViewModel {
    // Remembered per receiver entry, so the back stack lookup is not repeated on recomposition.
    val parentBackStackEntry = remember(this) {
        navController.getBackStackEntry(ProductRoute2.ProductSelectEditRoute.route)
    }
    return koinViewModel(viewModelStoreOwner = parentBackStackEntry,
        parameters = remember(viewModel) {
            {
                // Builds the view model's parameter from the listing's current `productCache`
                // values, each wrapped as a `UserSelectedProduct`. Koin uses these parameters only
                // when it first creates the instance for that owner.
                parametersOf(
                    viewModel.productCache.values.map { UserSelectedProduct(it) }
                )
            }
        },
        extras = currentCreationExtras(parentBackStackEntry)
    )
}

/**
 * Registers the wizard destinations under the nested route "product/preorder". Callers navigate to
 * the concrete routes inside it rather than to the graph's start destination.
 */
public fun NavGraphBuilder.includePreorderWizard(
    navController: NavController,
    viewModel: ProductListingViewModel
) {
    navigation(
        route = "product/preorder",
        // unused
        startDestination = "do_not_nav_to_start_dest"
    ) {
        // Full-screen edit step, combining the shared wizard view model with the listing view
        // model passed to this builder.
        composable(ProductRoute2.PreorderRoute.PreorderOptionRoute.route) {
            ProductPreorderBulkEditScreen(
                viewModel = it.getPreorderBulkEditViewModel(navController, viewModel),
                listingViewModel = viewModel,
                navController = navController
            )
        }
        // The untrusted-shop dialog only acknowledges and closes itself through `navigateUp`.
        dialog(ProductRoute2.PreorderRoute.UntrustedShopDialogRoute.route) {
            showUntrustedShopCannotModifyPreorderInfoDialog(
                onConfirm = {
                    navController.navigateUp()
                }
            )
        }
        dialog(ProductRoute2.PreorderRoute.EditDisclaimerDialogRoute.route) {
            // Same shared instance as the edit screen, so confirming here submits the values
            // entered on that screen.
            val wizardViewModel = it.getPreorderBulkEditViewModel(navController, viewModel)
            showConfirmChangingPreorderShippingPeriodDialog(
                goBack = navController::navigateUp,
                confirm = {
                    wizardViewModel.submit(cameFromExistingPreorderSettings = true)
                    navController.navigateUp()
                }
            )
        }
    }
}

/**
 * Reads the current state value. Because this is called during composition, the caller recomposes
 * when the state changes.
 */
private fun <T> MutableState<T>.unwrap() = this.value

/**
 * With unsaved changes, this opens the confirm-leave dialog registered under the gifting routes;
 * without them, it simply navigates up.
 */
private fun NavController.navigateOnExit(viewModel: PreorderSettingWizardViewModel) {
    if (viewModel.hasUnsavedChanges()) {
        navigate(ProductRoute2.GiftingRoute.ConfirmLeaveDialogRoute.route)
    } else {
        navigateUp()
    }
}

/**
 * Single exit point used by both the system back handler and the screen's `onBack` callback.
 */
private fun NavController.exitWizard(viewModel: PreorderSettingWizardViewModel) {
    navigateOnExit(viewModel)
}

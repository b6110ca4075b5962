/*
 * Builds a nested navigation graph under "product/gifting" for a wizard that sets the gift option,
 * gift group and terms acceptance for the products held in a listing view model. Each wizard
 * screen and the cancel-terms dialog gets the same wizard view model from the
 * ProductSelectEditRoute back stack entry, so selections carry across steps. Screens call submit
 * methods on that view model, and GiftSubmissionResultEffect, placed on each screen, turns the
 * resulting UiEvents into navigation: the next step, an error route, or popping the whole graph
 * after a toast and a listing reset. Callers must navigate straight to a wizard route, and
 * ProductSelectEditRoute must already be on the back stack.
 */
package product.gifting.compose

import android.annotation.SuppressLint
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.navigation

import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.collectAsResultState
import com.linecorp.renvizo.core.common.result.getOrNull
import com.linecorp.renvizo.core.model.data.error.ErrorCode

import app.ui.component.Button
import components.ButtonCountLabel
import components.ConfirmLeaveDialog
import app.ui.component.MyShopAppBar
import components.SecondaryButton

import product.listing2.UserSelectedProduct as DraftProduct

import errordialog.ErrorDialogContent

import gifting.CancelTermsDialogContent
import feature.gifting.presentation.GiftGroupSelectionScreen
import feature.gifting.presentation.GiftOptionSelectionScreen
import feature.gifting.presentation.GiftTermsAndConditions
import feature.gifting.presentation.GiftSettingWizardViewModel as GiftingWizardViewModel
import gifting.NotModifiableNoCodDialogContent
import gifting.NotModifiableNoMyPaymentDialogContent
import gifting.NotModifiablePendingMyPaymentDialogContent
import gifting.NotModifiableTermsNotAcceptedDialogContent

import product.listing.ProductListingViewModel

import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

import resources.R

import app.route2.ErrorReportDialogRoute
import app.route2.ProductRoute2 as ListingRoute
import app.route2.ProductRoute2.GiftingRoute
import app.route2.NoSelectedProductErrorRoute

import theme.CountLabelColor

import toast.ToastHelper

import validation.ValidationError

/**
 * Whichever wizard screen is on top handles the outcome of a submit here. It also shows a blocking
 * spinner while the latest event is Result.Loading. The RestrictedApi suppression covers reading
 * navController.currentBackStack below.
 */
@SuppressLint("RestrictedApi")
@Composable
private fun GiftSubmissionResultEffect(
    viewModel: GiftingWizardViewModel,
    listingViewModel: ProductListingViewModel,
    navController: NavController,
) {
    val context = LocalContext.current
    // A null initial value means no event has arrived yet. Compose state keeps only the latest
    // value, and an equal value emitted again does not restart the effect below.
    val resultState by viewModel.uiEvents.collectAsState(initial = null)

    LaunchedEffect(resultState) {
        // Only a value that getOrNull unwraps is acted on here; the loading state is handled by
        // the dialog at the end of this function.
        resultState?.getOrNull()?.let { event ->
            when (event) {
                GiftingWizardViewModel.UiEvent.ErrorNoSelectedProduct -> {
                    // This error route is not part of the gifting graph, so the wizard stays on
                    // the back stack beneath it.
                    navController.navigate(NoSelectedProductErrorRoute.route)
                }

                GiftingWizardViewModel.UiEvent.NavigateToGiftGroup -> {
                    // The group screen resolves the same view model instance, because the view
                    // model is stored in the ProductSelectEditRoute entry and not in this screen's
                    // entry.
                    navController.navigate(GiftingRoute.GiftGroupRoute.route)
                }

                GiftingWizardViewModel.UiEvent.NavigateToGiftTerms -> {
                    // Opens the terms step; once consent succeeds there, that step resubmits the
                    // group selection.
                    navController.navigate(GiftingRoute.TermsRoute.route)
                }

                GiftingWizardViewModel.UiEvent.Success -> {
                    // The first entry of the gifting graph is the screen the wizard started from.
                    val backDestinationRoute = navController.currentBackStack.value
                        .firstOrNull { it.destination.parent?.route == "product/gifting" }
                        ?.destination?.route

                    // The listing is reset in every Success case, including when the start route
                    // matches neither toast branch.
                    listingViewModel.resetListing()

                    // This when has no else branch, so a wizard that started on any other route,
                    // such as TermsRoute, shows no toast.
                    when (backDestinationRoute) {
                        GiftingRoute.GiftGroupRoute.route -> {
                            // The toast is built with the navController's context, while the
                            // message comes from the composition's context.
                            ToastHelper.makeSuccessToast(
                                navController.context,
                                context.getString(R.string.gift_group_update_toast),
                                Toast.LENGTH_LONG,
                            ).show()
                        }

                        GiftingRoute.GiftOptionRoute.route -> {
                            ToastHelper.makeSuccessToast(
                                navController.context,
                                context.getString(R.string.gift_option_update_toast),
                                Toast.LENGTH_LONG,
                            ).show()
                        }
                    }

                    // The pop is inclusive of the graph route, so every wizard screen and dialog
                    // is removed and the entry beneath the graph is shown.
                    navController.popBackStack("product/gifting", inclusive = true)
                }

                is GiftingWizardViewModel.UiEvent.PartialSuccess -> {
                    // The listing view model receives the partial result before the error report
                    // opens.
                    listingViewModel.updateResult(event.result)

                    // popUpTo with inclusive removes the whole wizard graph first, so going back
                    // from the report does not re-enter the wizard.
                    navController.navigate(ErrorReportDialogRoute.route) {
                        popUpTo("product/gifting") {
                            inclusive = true
                        }
                    }
                }
            }
        }
    }

    // The empty onDismissRequest means back presses and outside taps cannot close the spinner
    // while loading.
    if (resultState is Result.Loading) {
        Dialog(onDismissRequest = {}) {
            CircularProgressIndicator()
        }
    }
}

/**
 * The receiver entry is used only as a remember key; the view model is stored in the
 * ProductSelectEditRoute entry, so all wizard destinations share one instance.
 */
@Composable
fun NavBackStackEntry.getGiftingWizardViewModelForListing(
    navController: NavController,
    viewModel: ProductListingViewModel,
): GiftingWizardViewModel {
    // getBackStackEntry throws when ProductSelectEditRoute is not on the back stack, so this graph
    // can only be entered above that screen.
    val backStackEntry = remember(this) {
        navController.getBackStackEntry(
            route = ListingRoute.ProductSelectEditRoute.route,
        )
    }

    // The lambda is remembered per listing view model, and koinViewModel invokes it only when it
    // creates a new instance in the store. Later cache changes therefore do not reach an existing
    // wizard view model.
    val parametersFactory = remember(viewModel) {
        {
            // The initial gift option is the option shared by every cached product, or null
            // otherwise. For example, options A, A, B reduce to A, B, and singleOrNull gives null,
            // while A, A gives A. An empty cache also gives null.
            parametersOf(
                GiftingWizardViewModel.WizardContext.ProductBulkUpdate,
                viewModel.productCache.values
                    .map { it.giftOption }
                    .distinct()
                    .singleOrNull(),
                emptySet<Long>(),
                viewModel.productCache.values
                    .map { DraftProduct(it) },
            )
        }
    }

    // If the ProductSelectEditRoute store already holds a wizard view model, that instance is
    // returned and the parameters are ignored.
    return koinViewModel<GiftingWizardViewModel>(
        viewModelStoreOwner = backStackEntry,
        parameters = parametersFactory,
    )
}

/**
 * The same listingViewModel instance is captured by every destination registered in this graph.
 */
fun NavGraphBuilder.includeGiftingWizardForProductListing(
    navController: NavController,
    listingViewModel: ProductListingViewModel,
) {
    navigation(
        startDestination = "do_not_nav_to_start_nav", // This destination does not exist.
        route = "product/gifting",
    ) {
        // Gift option step: the user picks one option and submits it through the shared view
        // model.
        composable(GiftingRoute.GiftOptionRoute.route) { navBackStackEntry ->
            val viewModel = navBackStackEntry.getGiftingWizardViewModelForListing(
                navController = navController,
                viewModel = listingViewModel,
            )

            // Delegating to the view model's state keeps the selection in the shared instance, so
            // it survives recomposition and moves between steps.
            var giftOption by viewModel.selectedGiftOption
            // The validation error is local to this composition and is cleared whenever a new
            // option is picked.
            var optionError by remember { mutableStateOf<ValidationError?>(null) }

            // Asks for confirmation before leaving when the selection has changed.
            fun navigateBack() {
                // With unsaved changes, the confirm dialog opens on top of this screen; its leave
                // action then pops this screen through previousBackStackEntry.
                if (viewModel.hasGiftOptionChanges()) {
                    navController.navigate(GiftingRoute.ConfirmLeaveDialogRoute.route)
                    return
                }
                navController.navigateUp()
            }

            GiftSubmissionResultEffect(
                viewModel = viewModel,
                listingViewModel = listingViewModel,
                navController = navController,
            )

            // The system back press goes through the same change check as the toolbar icon.
            BackHandler {
                navigateBack()
            }

            GiftOptionSelectionScreen(
                selectedOption = giftOption,
                onOptionGroupSelect = {
                    optionError = null
                    giftOption = it
                },
                optionError = optionError,
                topBarNavigationIcon = {
                    MyShopAppBar(
                        headline = {
                            Text(text = stringResource(id = R.string.gift_option_title))
                        },
                        navigationIcon = {
                            if (listingViewModel.status.isVisible) {
                                // A back arrow or a close icon is shown depending on listing
                                // status visibility; both run the same check.
                                BackButton(
                                    onClick = {
                                        navigateBack()
                                    },
                                )
                            } else {
                                CloseButton(
                                    onClick = {
                                        navigateBack()
                                    },
                                )
                            }
                        },
                    )
                },
                bottomContent = {
                    Button(
                        onClick = {
                            when {
                                // A missing option is rejected here without calling the view
                                // model. A valid submit reports back through
                                // GiftSubmissionResultEffect.
                                giftOption == null -> {
                                    optionError = ErrorCode.Required
                                }

                                else -> {
                                    viewModel.submitGiftOptionSelection()
                                }
                            }
                        },
                        modifier = Modifier
                            .padding(16.dp)
                            .fillMaxWidth(),
                        leadingIcon = if (listingViewModel.status.isVisible) {
                            {
                                // The badge shows how many products are in the listing cache, for
                                // example 3 for three selected products.
                                ButtonCountLabel {
                                    Text(
                                        text = "${listingViewModel.productCache.size}",
                                        color = CountLabelColor,
                                    )
                                }
                            }
                        } else {
                            null
                        },
                        label = {
                            Text(
                                text = stringResource(
                                    id = if (listingViewModel.status.isVisible) {
                                        // Next is shown while the listing status is visible, and
                                        // Apply otherwise.
                                        R.string.button_next
                                    } else {
                                        R.string.button_apply
                                    },
                                ),
                            )
                        },
                    )
                },
            )
        }

        // Gift group step, reached either directly or after the option step.
        composable(GiftingRoute.GiftGroupRoute.route) { navBackStackEntry ->
            val viewModel = navBackStackEntry.getGiftingWizardViewModelForListing(
                navController = navController,
                viewModel = listingViewModel,
            )

            // This is true when the entry below is the option screen and is computed once per
            // entry. It adds the skip button, switches the label to Confirm, and hides the count
            // badge.
            val isFromGroup = remember(navBackStackEntry) {
                navController.previousBackStackEntry
                    ?.destination?.route == GiftingRoute.GiftOptionRoute.route
            }

            // The group list loads as a Result, and the main button's enabled state depends on it.
            val giftGroupsState by viewModel.giftGroups.collectAsResultState()
            val giftGroupSelections = viewModel.giftGroupSelections

            // Asks for confirmation before leaving when the selection has changed.
            fun navigateBack() {
                // Same leave-confirmation rule as the option step, but it checks group changes.
                if (viewModel.hasGiftGroupChanges()) {
                    navController.navigate(GiftingRoute.ConfirmLeaveDialogRoute.route)
                    return
                }
                navController.navigateUp()
            }

            GiftSubmissionResultEffect(
                viewModel = viewModel,
                listingViewModel = listingViewModel,
                navController = navController,
            )

            BackHandler {
                navigateBack()
            }

            // Retry reloads the listing view model's giftGroupSource, not a source on the wizard
            // view model.
            GiftGroupSelectionScreen(
                giftGroupsState = giftGroupsState,
                giftGroupSelections = giftGroupSelections,
                onRetry = {
                    listingViewModel.giftGroupSource.reload()
                },
                topBarNavigationIcon = {
                    MyShopAppBar(
                        headline = {
                            Text(text = stringResource(id = R.string.gift_group_title))
                        },
                        navigationIcon = {
                            if (listingViewModel.status.isVisible) {
                                BackButton(
                                    onClick = {
                                        navigateBack()
                                    },
                                )
                            } else {
                                CloseButton(
                                    onClick = {
                                        navigateBack()
                                    },
                                )
                            }
                        },
                    )
                },
                bottomContent = {
                    if (isFromGroup) {
                        // Skip calls the same submit as the main button and does not clear the
                        // current selections here.
                        SecondaryButton(
                            onClick = {
                                viewModel.submitGiftGroupSelection()
                            },
                            modifier = Modifier.weight(1f),
                        ) {
                            Text(text = stringResource(id = R.string.button_skip))
                        }
                    }

                    Button(
                        onClick = {
                            viewModel.submitGiftGroupSelection()
                        },
                        modifier = Modifier.weight(1f),
                        enabled = giftGroupsState is Result.Success,
                        leadingIcon = if (!isFromGroup && listingViewModel.status.isVisible) {
                            {
                                ButtonCountLabel {
                                    Text(
                                        text = "${listingViewModel.productCache.size}",
                                        color = CountLabelColor,
                                    )
                                }
                            }
                        } else {
                            null
                        },
                        label = {
                            Text(
                                text = stringResource(
                                    id = if (isFromGroup) {
                                        // Label priority: Confirm when coming from the option
                                        // step, then Next when the listing status is visible, then
                                        // Apply.
                                        R.string.button_confirm
                                    } else if (listingViewModel.status.isVisible) {
                                        R.string.button_next
                                    } else {
                                        R.string.button_apply
                                    },
                                ),
                            )
                        },
                    )
                },
            )
        }

        // Terms step: the user must accept before submission continues, and declining goes through
        // a confirmation dialog.
        composable(GiftingRoute.TermsRoute.route) { navBackStackEntry ->
            val context = LocalContext.current

            val viewModel = navBackStackEntry.getGiftingWizardViewModelForListing(
                navController = navController,
                viewModel = listingViewModel,
            )

            // A null initial value means no consent attempt has been made yet; the effect below
            // returns early on it.
            val consentResult by viewModel.consentFlow.collectAsState(initial = null)

            fun showCancelTermsDialog() {
                navController.navigate(GiftingRoute.CancelTermsDialogRoute.route)
            }

            // The effect is keyed on the latest consent result, so each distinct result is handled
            // once.
            LaunchedEffect(consentResult) {
                val result = consentResult ?: return@LaunchedEffect

                when (result) {
                    Result.Loading -> {
                        // noop
                    }

                    is Result.Error -> {
                        // A failed acceptance only shows a toast; the user stays on this screen
                        // and can agree again.
                        ToastHelper.makeErrorToast(context, "Acceptance error", Toast.LENGTH_LONG).show()
                    }

                    is Result.Success -> {
                        // A successful consent resubmits the group selection. The resulting
                        // UiEvent is handled by GiftSubmissionResultEffect on this screen.
                        viewModel.submitGiftGroupSelection()
                    }

                    else -> {
                        // noop
                    }
                }
            }

            GiftSubmissionResultEffect(
                viewModel = viewModel,
                listingViewModel = listingViewModel,
                navController = navController,
            )

            // The content lambda receives the checkbox state, which gates the agree button.
            GiftTermsAndConditions(
                false,
                navigationIcon = {
                    CloseButton(
                        onClick = {
                            showCancelTermsDialog()
                        },
                    )
                },
            ) { isChecked ->
                ButtonRow {
                    // Cancel opens the confirmation dialog rather than leaving at once.
                    SecondaryButton(
                        onClick = {
                            showCancelTermsDialog()
                        },
                        modifier = Modifier.weight(1f),
                    ) {
                        Text(text = stringResource(id = R.string.button_cancel))
                    }

                    // The agree button is enabled only while the box is checked; its outcome
                    // arrives through consentFlow.
                    Button(
                        onClick = {
                            viewModel.acceptTerms()
                        },
                        modifier = Modifier.weight(1f),
                        enabled = isChecked,
                        label = {
                            Text(text = stringResource(id = R.string.button_agree))
                        },
                    )
                }
            }
        }

        // Outside taps cannot dismiss this error dialog; closing it navigates up.
        dialog(
            route = GiftingRoute.ErrorDialogRoute.route,
            dialogProperties = DialogProperties(dismissOnClickOutside = false),
        ) {
            ErrorDialogContent(navController::navigateUp)
        }

        dialog(
            route = GiftingRoute.CancelTermsDialogRoute.route,
        ) {
            // The dialog entry resolves the same shared wizard view model, so declineTerms acts on
            // the wizard's state.
            val viewModel = it.getGiftingWizardViewModelForListing(
                navController = navController,
                viewModel = listingViewModel,
            )

            CancelTermsDialogContent {
                viewModel.declineTerms()
                // The pop is inclusive of TermsRoute, so it removes both this dialog and the terms
                // screen and returns to the step below.
                navController.popBackStack(GiftingRoute.TermsRoute.route, inclusive = true)
            }
        }

        dialog(
            route = GiftingRoute.NotModifiableNoMyPaymentDialogRoute.route,
        ) {
            // Each not-modifiable dialog only closes itself by navigating up.
            NotModifiableNoMyPaymentDialogContent {
                navController.navigateUp()
            }
        }

        dialog(
            route = GiftingRoute.NotModifiableNoCodDialogRoute.route,
        ) {
            // Both callbacks of this dialog do the same thing: they close only the dialog.
            NotModifiableNoCodDialogContent(
                {
                    navController.navigateUp()
                },
                {
                    navController.navigateUp()
                },
            )
        }

        dialog(
            route = GiftingRoute.NotModifiablePendingMyPaymentDialogRoute.route,
        ) {
            NotModifiablePendingMyPaymentDialogContent {
                navController.navigateUp()
            }
        }

        dialog(
            route = GiftingRoute.NotModifiableTermsNotAcceptedDialogRoute.route,
        ) {
            NotModifiableTermsNotAcceptedDialogContent {
                navController.navigateUp()
            }
        }

        dialog(route = GiftingRoute.NotModifiableGiftOptionDialogRoute.route) {
            gifting.NotModifiableGiftOptionDialogContent { navController.navigateUp() }
        }

        dialog(
            route = GiftingRoute.ConfirmLeaveDialogRoute.route,
        ) {
            // The first callback leaves the underlying screen; the second closes only the dialog.
            ConfirmLeaveDialog(
                {
                    // Leaves the screen that opened this dialog.
                    navController.previousBackStackEntry?.destination?.let { destination ->
                        val route = destination.route
                        // The previous entry is the screen under this dialog. Without a route, two
                        // navigateUp calls close the dialog and then that screen. With a route, an
                        // inclusive pop removes both. If there is no previous entry, nothing
                        // happens.
                        if (route == null) {
                            navController.navigateUp()
                            navController.navigateUp()
                        } else {
                            navController.popBackStack(route, inclusive = true)
                        }
                    }
                },
                {
                    // Staying on the screen just dismisses the dialog and keeps the unsaved
                    // selection.
                    navController.navigateUp()
                },
            )
        }
    }
}

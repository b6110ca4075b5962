/*
 * Builds the gifting wizard's nested navigation graph for the product editor. It holds a gift
 * group picker, editable and read-only terms screens, several dialogs and a gift option info
 * bottom sheet. Each wizard screen resolves one GiftSettingWizardViewModel, stored on the
 * "product/editor/gifting" graph entry, so they share its state while that entry is on the back
 * stack. Results go back by changing the editor view model's form (groups, gift option) or by
 * calling setGiftingTermsAccepted, and each path then pops back to the editor route.
 */
package gifting.wizard.compose

import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.compose.navigation
import androidx.navigation.navArgument
import com.google.accompanist.navigation.material.bottomSheet
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.collectAsResultState as collectAsStateSafe
import com.linecorp.renvizo.core.common.result.dataOrNull
import com.linecorp.renvizo.core.model.data.product.GiftOption
import resources.R
import app.ui.component.LeaveWithoutSaveDialogContent
import app.ui.component.MyShopAppBar
import app.ui.component.PrimaryButton
import component.SecondaryButton
import app.product.viewmodel.ProductEditorViewModel
import app.product.form2.requireForm as currentForm
import app.product.form2.requireForm
import app.product.form2.toPreorderForm
import feature.gifting.presentation.GiftGroupSelectionScreen
import feature.gifting.presentation.GiftOptionInfoBottomSheetContent
import feature.gifting.presentation.GiftSettingWizardViewModel
import feature.gifting.presentation.GiftTermsAndConditions
import org.koin.androidx.compose.getViewModel
import org.koin.core.parameter.parametersOf
import app.route2.ProductRoute
import product.editor.form.SubmissionResultEffect
import toast.AppToast

/**
 * Finds the graph's back stack entry, remembered for each receiver entry, and resolves the wizard
 * view model from that entry's store. The screens in this graph therefore get the same instance.
 * The editor's form is read inside the parameters lambda, so the values used are the ones present
 * when Koin runs it.
 */
@Composable
internal fun NavBackStackEntry.getGiftSettingViewModel(
    navController: NavController,
    viewModel: ProductEditorViewModel,
): GiftSettingWizardViewModel {
    // The wizard view model is scoped to the gifting graph entry.
    val parentEntry =
        remember(this) { navController.getBackStackEntry("product/editor/gifting") }
    // Passes the ProductEditor context, the form's current gift option, the IDs of the groups
    // already chosen (a set, so repeated IDs collapse) and a one-element list holding the form as
    // a preorder form.
    return getViewModel(
        viewModelStoreOwner = parentEntry,
        parameters = {
            val form = viewModel.formState.value.requireForm()
            parametersOf(
                GiftSettingWizardViewModel.WizardContext.ProductEditor,
                form.giftOption,
                form.giftGroups.map { it.id }.toSet(),
                listOf(form.toPreorderForm()),
            )
        },
    )
}

/**
 * Each destination gets the editor view model through viewModelFactory, called with that
 * destination's own back stack entry.
 */
internal fun NavGraphBuilder.includeGiftingWizardForProductEditor(
    navController: NavController,
    viewModelFactory: @Composable (NavBackStackEntry) -> ProductEditorViewModel,
) {
    // Callers open the inner routes directly, and the graph route itself acts as the owner of the
    // shared wizard view model.
    navigation(
        startDestination = "invalid-route",
        route = "product/editor/gifting",
    ) {
        composable(ProductRoute.GiftingRoute.GiftGroupRoute.route) {
            val productEditorViewModel = viewModelFactory(it)
            val viewModel =
                it.getGiftSettingViewModel(navController, viewModelFactory(it))
            val giftGroupsResult by viewModel.giftGroups.collectAsStateSafe()
            // Used as a map keyed by group ID: the confirm button below only checks containsKey.
            val selectedGiftGroupIds = viewModel.selectedGiftGroupIds

            // Asks for confirmation before leaving when the selection has changed.
            fun onBack() {
                // Unsaved selection changes open the confirm-leave dialog instead of leaving, and
                // the screen stays on the back stack beneath it.
                if (viewModel.hasChanges()) {
                    navController.navigate(ProductRoute.ConfirmLeaveRoute.route)
                    return
                }
                navController.navigateUp()
            }

            // Sends the system back gesture through the same check as the app bar arrow, so both
            // behave the same.
            BackHandler { onBack() }
            GiftGroupSelectionScreen(
                giftGroupsResult,
                selectedGiftGroupIds,
                { viewModel.giftGroups.refresh() },
                appBar = {
                    MyShopAppBar(
                        { Text(stringResource(R.string.giftingGroupSelectionScreenTitle)) },
                        navigationIcon = {
                            BackButton(onClick = { onBack() })
                        },
                    )
                },
            ) {
                // Replaces the editor form's group list in place: it is cleared, then refilled
                // with the loaded groups whose ID is selected. The order follows the loaded list,
                // so loaded [A, B, C] with selection {C, A} gives [A, C]. The !! depends on the
                // button being enabled only while the result is Success.
                PrimaryButton(
                    onClick = {
                        val selectedGroups = productEditorViewModel.formState.currentForm().giftGroups
                        selectedGroups.clear()
                        selectedGroups.addAll(
                            giftGroupsResult.dataOrNull()!!.filter {
                                selectedGiftGroupIds.containsKey(it.id)
                            },
                        )
                        navController.popBackStack(ProductRoute.EditorRoute.route, false)
                    },
                    modifier = Modifier.weight(1f),
                    enabled = giftGroupsResult is Result.Success,
                ) {
                    Text(stringResource(R.string.giftingGroupSelectionNextButtonLabel))
                }
            }
        }

        // Editable terms screen: the user accepts or declines the gifting terms here.
        composable(ProductRoute.GiftingRoute.TermsRoute.route) {
            val context = LocalContext.current
            val productEditorViewModel = viewModelFactory(it)
            val viewModel =
                it.getGiftSettingViewModel(navController, viewModelFactory(it))

            // Starts as null, so the effect below does nothing until the consent flow first emits.
            val consentResult by viewModel.consentFlow.collectAsState(initial = null)
            // Runs again for each new consent value. Loading is ignored, Error shows a toast, and
            // Success pops back to the editor (keeping the editor) and marks the terms accepted on
            // the editor view model.
            LaunchedEffect(consentResult) {
                val result = consentResult ?: return@LaunchedEffect
                if (result != Result.Loading) {
                    if (result is Result.Error) {
                        AppToast.makeText(context, "Acceptance error", Toast.LENGTH_LONG).show()
                    } else if (result is Result.Success) {
                        // Back to the editor once the consent is accepted.
                        navController.popBackStack(ProductRoute.EditorRoute.route, false)
                        productEditorViewModel.setGiftingTermsAccepted(true)
                    }
                }
            }
            product.editor.form.SubmissionResultEffect(navController)

            // The back arrow and the decline button both open the not-accepted dialog instead of
            // leaving directly.
            fun navigateToTermsNotAccepted() {
                navController.navigate(ProductRoute.GiftingRoute.TermsNotAcceptedRoute.route)
            }

            GiftTermsAndConditions(
                readOnly = false,
                navigationIcon = {
                    BackButton(onClick = { navigateToTermsNotAccepted() })
                },
            ) { canAccept ->
                ButtonRow {
                    SecondaryButton(
                        onClick = { navigateToTermsNotAccepted() },
                        modifier = Modifier.weight(1f),
                    ) {
                        Text(stringResource(R.string.giftingTermsDeclineButtonLabel))
                    }
                    // Enabled only when GiftTermsAndConditions reports canAccept. The outcome of
                    // acceptConsent comes back through consentFlow and is handled by the effect
                    // above.
                    PrimaryButton(
                        onClick = { viewModel.acceptConsent() },
                        modifier = Modifier.weight(1f),
                        enabled = canAccept,
                    ) {
                        Text(stringResource(R.string.giftingTermsAcceptButtonLabel))
                    }
                }
            }
        }

        // Read-only copy of the terms: the canAccept flag is ignored, and both the arrow and Close
        // only navigate up.
        composable(ProductRoute.GiftingRoute.ReadOnlyTermsRoute.route) {
            GiftTermsAndConditions(
                readOnly = true,
                navigationIcon = {
                    BackButton(onClick = { navController.navigateUp() })
                },
            ) { _ ->
                Divider()
                PrimaryButton(
                    onClick = { navController.navigateUp() },
                    modifier = Modifier.padding(16.dp).fillMaxWidth(),
                ) {
                    Text(stringResource(R.string.close))
                }
            }
        }

        // A tap outside does not dismiss this dialog, so it closes only through the callback,
        // which navigates up.
        dialog(
            ProductRoute.GiftingRoute.TermsFetchingFailedRoute.route,
            dialogProperties = DialogProperties(dismissOnClickOutside = false),
        ) {
            giftConsentFetchingFailedDialogContent(navController::navigateUp)
        }

        dialog(ProductRoute.GiftingRoute.TermsNotAcceptedRoute.route) {
            val productEditorViewModel = viewModelFactory(it)
            // Confirming here clears gifting on the editor form by setting NoGift, then returns to
            // the editor screen.
            TermsNotAcceptedDialogContent {
                productEditorViewModel.formState.currentForm().giftOption = GiftOption.NoGift
                navController.popBackStack(ProductRoute.EditorRoute.route, false)
            }
        }

        dialog(ProductRoute.GiftingRoute.NotModifiableDueToPendingMyPaymentRoute.route) {
            PendingPaymentDialogContent {
                navController.navigateUp()
            }
        }

        // The gifting section's register prompt (MyPayment not yet active): its confirm opens MyPayment.
        dialog(ProductRoute.GiftingRoute.ConfirmLeaveToMyPaymentRoute.route) {
            gifting.NotModifiableNoMyPaymentDialogContent { navController.navigateUp() }
        }

        dialog(ProductRoute.GiftingRoute.NotModifiableDueToTermsNotAcceptedRoute.route) {
            // The first callback does nothing, and the second closes the dialog by navigating up.
            LeaveWithoutSaveDialogContent({}, { navController.navigateUp() })
        }

        // Bottom sheet that explains one gift option, given as the {option} path argument.
        bottomSheet(
            route = "product/editor/gifting/{option}/info",
            arguments = listOf(
                navArgument("option") {
                    type = NavType.StringType
                },
            ),
        ) {
            val option = remember {
                // valueOf needs the exact name of a GiftOption constant (for example "NoGift") and
                // throws on any other text. The !! calls throw if the arguments or the string are
                // missing. remember has no key, so the value is parsed once for this entry's
                // composition.
                GiftOption.valueOf(it.arguments!!.getString("option")!!)
            }

            GiftOptionInfoBottomSheetContent(option, { navController.navigateUp() })
        }
    }
}

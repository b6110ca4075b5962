/*
 * Hosts a multi-step account-creation flow in a NavHost, with one CreateAccountViewModel shared by
 * every route. Data moves from the form to a preview, then to a data-use agreement where accepting
 * starts account creation. On success the flow moves to the shop-linking step, which ends it
 * through onFinish. One onBackPressed lambda handles back for the system and for each screen's
 * back callback: it pops inner screens and, on the start form, either leaves or asks for
 * confirmation.
 */
package ui

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.compose.rememberNavController
import app.ui.component.LeaveWithoutSaveDialogContent
import account.createaccount.screen.CreateAccountDataUseAgreementScreen
import screen.CreateAccountFormRoute
import account.createaccount.screen.CreateAccountPreviewScreen
import account.createaccount.screen.CreateAccountPrivacyPolicyScreen
import account.createaccount.screen.CreateAccountTermsOfUseScreen
import account.createaccount.screen.LinkWithMyShopScreen

@Composable
fun CreateAccountMainFormScreen(
    modifier: Modifier = Modifier,
    viewModel: CreateAccountViewModel,
    onCancel: () -> Unit,
    onFinish: () -> Unit,
    onError: (Throwable) -> Unit,
) {
    val navController = rememberNavController()
    // Example: on PrivacyPolicy over CreateOaForms, back pops to the form; on the form alone with
    // edits, the exit dialog opens; with no edits, onCancel runs.
    val onBackPressed = {
        // The top route is checked before anything is popped: back does nothing on LinkWithMyShop.
        val destinationIdStackTopOrNull = navController.currentBackStackEntry?.destination?.route
        if (destinationIdStackTopOrNull != "LinkWithMyShop") {
            // Go back in the navigation stack while a screen lies under the top one (popBackStack
            // alone would pop the start destination too and leave the host empty).
            if (navController.previousBackStackEntry == null || !navController.popBackStack()) {
                // Unsaved edits reported by the view model turn leaving into a confirmation
                // instead of an immediate cancel.
                if (viewModel.isFormChanged()) {
                    navController.navigate("ConfirmExitDialog")
                } else {
                    onCancel()
                }
            }
        }
    }
    // System back goes through the same onBackPressed as the screens' back buttons, so both follow
    // one set of rules.
    BackHandler { onBackPressed() }

    NavHost(
        navController = navController,
        startDestination = "CreateOaForms",
        modifier = modifier,
    ) {
        composable(route = "CreateOaForms") {
            CreateAccountFormRoute(
                viewModel = viewModel,
                onPreview = {
                    navController.navigate("CreateOaFormPreview") {
                        // Single-top keeps repeated taps from stacking a second preview while one
                        // is already on top.
                        launchSingleTop = true
                    }
                },
                onTermsOfUse = {
                    navController.navigate("TermsOfUse") {
                        launchSingleTop = true
                    }
                },
                onPrivacyPolicy = {
                    navController.navigate("PrivacyPolicy") {
                        launchSingleTop = true
                    }
                },
                onBack = onBackPressed,
                onError = onError
            )
        }
        composable(route = "CreateOaFormPreview") {
            CreateAccountPreviewScreen(
                formData = viewModel.getFormData().collectAsState().value,
                onBackPress = onBackPressed,
                onSubmit = {
                    navController.navigate("DataUseAgreement")
                }
            )
        }
        composable(route = "TermsOfUse") {
            CreateAccountTermsOfUseScreen(
                onBackPress = onBackPressed
            )
        }
        composable(route = "PrivacyPolicy") {
            CreateAccountPrivacyPolicyScreen(
                onBackPress = onBackPressed
            )
        }
        composable(route = "DataUseAgreement") {
            CreateAccountDataUseAgreementScreen(
                viewModel = viewModel,
                onBackPress = onBackPressed,
                onAcceptClick = {
                    viewModel.createOfficialAccount()
                },
                onNavigateAfterCreationSuccess = {
                    navController.navigate("LinkWithMyShop") {
                        // Removing DataUseAgreement, inclusive, keeps the accepted agreement off
                        // the back stack under LinkWithMyShop.
                        popUpTo("DataUseAgreement") {
                            inclusive = true
                        }
                    }
                }
            )
        }
        composable(route = "LinkWithMyShop") {
            // The NavHost takes system back while a screen lies below, so this screen passes it on.
            BackHandler(onBack = onBackPressed)
            // Because onBackPressed ignores back on this route, onLinked calling onFinish is the
            // only way out of this step.
            LinkWithMyShopScreen(
                onLinked = { onFinish() }
            )
        }
        // The dialog is opened only when the form is the sole entry, so back pressed over it finds
        // the form beneath and pops the dialog; confirming leaves the whole flow through onCancel.
        dialog(route = "ConfirmExitDialog") {
            LeaveWithoutSaveDialogContent(
                onConfirmLeave = onCancel,
                onCancel = {
                    // navigate back to the previous location
                    navController.popBackStack()
                }
            )
        }
    }
}

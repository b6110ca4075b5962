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
    val onBackPressed = {
        // Check if we can go back in the navigation stack then continue nav back
        if (!navController.popBackStack()) {
            // popBackStack returned false, so only the start destination is left; the top route
            // decides whether leaving needs confirmation.
            val destinationIdStackTopOrNull = navController.currentBackStackEntry?.destination?.route
            if (destinationIdStackTopOrNull != "LinkWithMyShop") {
                // Unsaved form changes open the confirm dialog instead of leaving; an unchanged
                // form cancels straight away.
                if (viewModel.isFormChanged()) {
                    navController.navigate("ConfirmExitDialog")
                } else {
                    onCancel()
                }
            }
        }
    }
    // System back runs the same logic as each screen's onBack, so both paths behave alike.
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
                        // Single top keeps repeated taps from stacking duplicate preview entries.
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
                        // Removing DataUseAgreement, inclusive, means back from LinkWithMyShop
                        // skips the agreement screen.
                        popUpTo("DataUseAgreement") {
                            inclusive = true
                        }
                    }
                }
            )
        }
        composable(route = "LinkWithMyShop") {
            LinkWithMyShopScreen(
                onLinked = { onFinish() }
            )
        }
        // Shown as a dialog, so it draws over the current screen; it is only reached from
        // onBackPressed.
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

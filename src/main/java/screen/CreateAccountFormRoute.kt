package screen

import account.createaccount.screen.CreateAccountFormScreen
import androidx.compose.runtime.Composable
import ui.CreateAccountViewModel

/** The create-account form on its view model, under the name and callbacks the flow's nav host gives it. */
@Composable
fun CreateAccountFormRoute(
    viewModel: CreateAccountViewModel,
    onPreview: () -> Unit,
    onTermsOfUse: () -> Unit,
    onPrivacyPolicy: () -> Unit,
    onBack: () -> Unit,
    onError: (Throwable) -> Unit,
) = CreateAccountFormScreen(
    viewModel = viewModel,
    onNavigateToNextStep = onPreview,
    onNavigateToTermsOfUse = onTermsOfUse,
    onNavigateToPrivacyPolicy = onPrivacyPolicy,
    onBackPress = onBack,
    onError = onError,
)

package dialog3

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.onboarding.R

/**
 * Dismiss label text; invoked through the operator as OnboardingDialogDismissLambda().
 */
internal object OnboardingDialogDismissLambda {
    @Composable
    operator fun invoke() {
        Text(
            text = stringResource(R.string.onboarding_dialog_dismiss),
        )
    }
}

package dialog3

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.onboarding.R

/**
 * Renders the dialog message text; called via invoke as OnboardingDialogMessageLambda().
 */
internal object OnboardingDialogMessageLambda {
    @Composable
    operator fun invoke() {
        Text(
            text = stringResource(R.string.onboarding_dialog_message),
        )
    }
}

/*
 * Renders the onboarding dialog's confirm label as Text, callable as
 * OnboardingDialogConfirmLambda() through its invoke operator.
 */
package dialog3

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.onboarding.R

internal object OnboardingDialogConfirmLambda {
    @Composable
    operator fun invoke() {
        Text(
            text = stringResource(R.string.onboarding_dialog_confirm),
        )
    }
}

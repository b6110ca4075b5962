package dialog3

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.onboarding.R

/**
 * Callable as OnboardingDialogTitleLambda() through its invoke operator; renders the dialog title.
 */
internal object OnboardingDialogTitleLambda {
    @Composable
    operator fun invoke() {
        Text(
            text = stringResource(R.string.onboarding_dialog_title),
        )
    }
}

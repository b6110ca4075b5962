/*
 * Holds three fixed composable lambdas showing a generic error title, description and
 * confirm-button label from string resources. Only the button label lambda runs with a
 * ButtonRowScope receiver.
 */
package dialog2

import androidx.compose.runtime.Composable
import app.ui.R
import app.ui.component.ButtonRowScope
import material.Text
import res.stringResource

object ComposableSingletonsGenericErrorDialogKt {
    val Lambda1: @Composable () -> Unit = {
        Text(text = stringResource(id = R.string.generic_error_title))
    }

    val Lambda2: @Composable () -> Unit = {
        Text(text = stringResource(id = R.string.generic_error_description))
    }

    val Lambda3: @Composable ButtonRowScope.() -> Unit = {
        Text(text = stringResource(id = R.string.generic_error_confirm_button))
    }
}

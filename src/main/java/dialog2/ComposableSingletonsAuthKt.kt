/*
 * Holds three fixed composable lambdas that show the not-admin dialog's title, body and button
 * label from string resources. Only the button label lambda runs with a ButtonRowScope receiver.
 */
package dialog2

import androidx.compose.runtime.Composable
import app.ui.R
import app.ui.component.ButtonRowScope
import material.Text
import res.stringResource

object ComposableSingletonsAuthKt {
    val Lambda1: @Composable () -> Unit = {
        Text(text = stringResource(id = R.string.auth_not_admin_modal_title))
    }

    val Lambda2: @Composable () -> Unit = {
        Text(text = stringResource(id = R.string.auth_not_admin_modal_body))
    }

    val Lambda3: @Composable ButtonRowScope.() -> Unit = {
        Text(text = stringResource(id = R.string.auth_not_admin_modal_button))
    }
}

/*
 * Holds composable lambdas for the pause-before-editing dialog as object properties: two plain
 * text slots and two button-content slots, each showing one string resource. The button lambdas
 * take a ButtonRowScope receiver, so they match the type of a button's content parameter.
 */
package app.welmetia.dialog

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.resources.R
import app.ui.component.ButtonRowScope

object PauseBeforeEditingDialogSingletons {

    val textLambda: @Composable () -> Unit = {
        Text(stringResource(R.string.pause_before_editing_text))
    }

    val secondaryTextLambda: @Composable () -> Unit = {
        Text(stringResource(R.string.pause_before_editing_secondary_text))
    }

    val buttonLambda: @Composable ButtonRowScope.() -> Unit = {
        Text(stringResource(R.string.pause_before_editing_button))
    }

    val outlinedButtonLambda: @Composable ButtonRowScope.() -> Unit = {
        Text(stringResource(R.string.pause_before_editing_outlined_button))
    }
}

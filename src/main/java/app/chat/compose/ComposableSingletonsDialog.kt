/*
 * Four top-level composable lambdas, each showing one resource string as Text; each is created
 * once and shared by every caller.
 */
package app.chat.compose

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.component.ButtonRowScope
import app.resources2.StyleIds

val dialogLambda1: @Composable () -> Unit = {
    Text(stringResource(StyleIds.dialogTitle))
}

val dialogLambda2: @Composable () -> Unit = {
    Text(stringResource(StyleIds.dialogText))
}

/**
 * This lambda and the next take a ButtonRowScope receiver, so they can run only where that scope
 * is supplied.
 */
val dialogLambda3: @Composable ButtonRowScope.() -> Unit = {
    Text(stringResource(StyleIds.dialogButtonLabel))
}

val dialogLambda4: @Composable ButtonRowScope.() -> Unit = {
    Text(stringResource(StyleIds.dialogOutlinedButtonLabel))
}

package inventory.editor

import androidx.compose.runtime.Composable
import app.ui.component.ButtonRowScope

object DialogComposables {
    val lambda1: @Composable () -> Unit = DialogLambda1

    val lambda2: @Composable () -> Unit = DialogLambda2

    /**
     * Receiver lambdas can only be invoked with a ButtonRowScope, so they belong in a button row.
     */
    val lambda3: @Composable ButtonRowScope.() -> Unit = DialogLambda3

    val lambda4: @Composable ButtonRowScope.() -> Unit = DialogLambda4

    val lambda5: @Composable () -> Unit = DialogLambda5

    val lambda6: @Composable ButtonRowScope.() -> Unit = DialogLambda6

    val lambda7: @Composable ButtonRowScope.() -> Unit = DialogLambda7
}

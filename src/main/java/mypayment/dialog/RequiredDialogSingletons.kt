package mypayment.dialog

import androidx.compose.runtime.Composable
import app.ui.component.ButtonRowScope

// Holds the dialog's slot lambdas so they are created only once.
internal object RequiredDialogSingletons {
    /**
     * Reused instances keep the title and both button labels equal across recompositions.
     */
    val requiredLambda1: @Composable () -> Unit = RequiredDialogTitleLambda
    val requiredLambda2: @Composable ButtonRowScope.() -> Unit = RequiredDialogConfirmLambda
    val requiredLambda3: @Composable ButtonRowScope.() -> Unit = RequiredDialogDismissLambda
}

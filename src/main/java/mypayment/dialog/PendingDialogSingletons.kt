package mypayment.dialog

import androidx.compose.runtime.Composable
import app.ui.component.ButtonRowScope

// Holds the dialog's slot lambdas so they are created only once.
internal object PendingDialogSingletons {
    /**
     * One shared instance keeps these slot arguments equal on every recomposition.
     */
    val pendingLambda1: @Composable () -> Unit = PendingDialogTitleLambda
    val pendingLambda2: @Composable ButtonRowScope.() -> Unit = PendingDialogConfirmLambda
}

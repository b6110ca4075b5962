package mypayment.dialog

import androidx.compose.runtime.Composable
import app.mypayment.di.ResourceIds
import app.ui.component.ButtonRowScope
import resources.ResourceResolver
import widget.Text

// Shows the pending dialog's confirm button label.
internal val PendingDialogConfirmLambda: @Composable ButtonRowScope.() -> Unit = {
    Text(ResourceResolver.getString(ResourceIds.pendingDialogConfirm))
}

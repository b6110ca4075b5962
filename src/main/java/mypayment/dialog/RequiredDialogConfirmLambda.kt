package mypayment.dialog

import androidx.compose.runtime.Composable
import app.mypayment.di.ResourceIds
import app.ui.component.ButtonRowScope
import resources.ResourceResolver
import widget.Text

// Shows the required dialog's primary button label.
internal val RequiredDialogConfirmLambda: @Composable ButtonRowScope.() -> Unit = {
    Text(ResourceResolver.getString(ResourceIds.requiredDialogConfirm))
}

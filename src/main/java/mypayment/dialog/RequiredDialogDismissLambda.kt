package mypayment.dialog

import androidx.compose.runtime.Composable
import app.mypayment.di.ResourceIds
import app.ui.component.ButtonRowScope
import resources.ResourceResolver
import widget.Text

// Shows the required dialog's secondary button label.
internal val RequiredDialogDismissLambda: @Composable ButtonRowScope.() -> Unit = {
    Text(ResourceResolver.getString(ResourceIds.requiredDialogDismiss))
}

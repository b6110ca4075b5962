package mypayment.dialog

import androidx.compose.runtime.Composable
import app.mypayment.di.ResourceIds
import resources.ResourceResolver
import widget.Text

// Shows the pending dialog's title.
internal val PendingDialogTitleLambda: @Composable () -> Unit = {
    Text(ResourceResolver.getString(ResourceIds.pendingDialogTitle))
}

package mypayment.dialog

import androidx.compose.runtime.Composable
import app.mypayment.di.ResourceIds
import resources.ResourceResolver
import widget.Text

// Shows the required dialog's title.
internal val RequiredDialogTitleLambda: @Composable () -> Unit = {
    Text(ResourceResolver.getString(ResourceIds.requiredDialogTitle))
}

/*
 * Renders pending-feature dialog content: a title, a message formatted with featureName, and one
 * full-width confirm button that calls onConfirm. The title and button label come from shared
 * singleton lambdas.
 */
package mypayment.dialog

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.mypayment.di.ResourceIds
import app.ui.component.Button
import app.ui.component.CallToActionDialogContent
import resources.ResourceResolver
import widget.Text

@Composable
fun MyPaymentPendingDialogContent(
    featureName: String,
    modifier: Modifier = Modifier,
    onConfirm: () -> Unit
) {
    CallToActionDialogContent(
        modifier,
        title = PendingDialogSingletons.pendingLambda1,
        message = {
            Text(ResourceResolver.getString(ResourceIds.pendingDialogMessage, featureName))
        }
    ) {
        // remember keyed on onConfirm reuses one click wrapper across recompositions and builds a
        // new one only when the callback changes.
        Button(
            modifier = Modifier.fillMaxWidth(),
            onClick = remember(onConfirm) { PendingDialogConfirmAction(onConfirm) },
            content = PendingDialogSingletons.pendingLambda2
        )
    }
}

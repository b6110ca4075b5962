/*
 * Renders required-feature dialog content: a title, a message formatted with featureName, then a
 * confirm button and an outlined dismiss button, both full width and separated by CtaSpacer.
 * Dismiss calls onDismiss directly, while onConfirm defaults to a no-op.
 */
package mypayment.dialog

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.mypayment.di.ResourceIds
import app.ui.component.Button
import app.ui.component.CallToActionDialogContent
import app.ui.component.OutlinedButton
import resources.ResourceResolver
import widget.Text

// Renders the My Payment required dialog.
@Composable
fun MyPaymentRequiredDialogContent(
    featureName: String,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    onConfirm: () -> Unit = RequiredDialogEmptyAction
) {
    // The Context is captured during composition, since composition locals can't be read inside
    // the later click callback.
    val context = LocalContext.current
    CallToActionDialogContent(
        modifier,
        title = RequiredDialogSingletons.requiredLambda1,
        message = {
            Text(ResourceResolver.getString(ResourceIds.requiredDialogMessage, featureName))
        }
    ) {
        // Confirm runs onConfirm first, then MainNavigationHelper.openMyPayment with the captured
        // Context. This wrapper is not remembered, so it is rebuilt on each recomposition.
        Button(
            modifier = Modifier.fillMaxWidth(),
            onClick = RequiredDialogConfirmAction(onConfirm, context),
            content = RequiredDialogSingletons.requiredLambda2
        )
        CtaSpacer()
        OutlinedButton(
            onClick = onDismiss,
            modifier = Modifier.fillMaxWidth(),
            content = RequiredDialogSingletons.requiredLambda3
        )
    }
}

/*
 * Fills the shared call-to-action dialog layout with the message and label for deleting a shipping
 * method, plus a confirm button and a cancel button stacked beneath. It holds no state of its own,
 * and what confirming or cancelling does is left entirely to the two callbacks the caller passes
 * in.
 */
package shipping.method.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.component.CallToActionDialogContent
import components.DangerButton
import components.DangerButtonDefaults
import components.TextButton
import feature.R

@Composable
fun DeleteShippingMethodDialogContent(
    modifier: Modifier = Modifier,
    onCancel: () -> Unit,
    onConfirm: () -> Unit,
) {
    CallToActionDialogContent(
        modifier = modifier,
        dialogMessage = {
            Text(text = stringResource(R.string.delete_shipping_method_dialog_message))
        },
        callToActionLabel = {
            Text(text = stringResource(R.string.delete_shipping_method_dialog_label))
        },
    ) {
        // The danger-styled confirm button comes first, above the cancel button. Clicking it only
        // invokes onConfirm, and nothing here closes the dialog.
        DangerButton(
            onClick = { onConfirm() },
            modifier = Modifier.fillMaxWidth(),
            colors = DangerButtonDefaults.colors(),
        ) {
            Text(text = stringResource(R.string.delete_shipping_method_dialog_confirm))
        }
        // This fixed 16dp gap is the only spacing between the two full-width buttons.
        Spacer(modifier = Modifier.height(16.dp))
        TextButton(
            onClick = { onCancel() },
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(text = stringResource(R.string.delete_shipping_method_dialog_cancel))
        }
    }
}

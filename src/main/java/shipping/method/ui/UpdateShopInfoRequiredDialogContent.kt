/*
 * Builds a call-to-action dialog body that asks the user to update shop info, showing a full-width
 * confirm button, then ButtonSpacer, then a full-width text dismiss button, with all text taken
 * from UpdateShopInfoSingletons.
 */
package shipping.method.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.component.Button
import app.ui.component.CallToActionDialogContent
import component.TextButton

@Composable
fun UpdateShopInfoRequiredDialogContent(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    // The caller's modifier styles only the dialog content, while each button starts from a fresh
    // Modifier, so the caller cannot change the button widths.
    CallToActionDialogContent(
        modifier = modifier,
        title = UpdateShopInfoSingletons.title,
        message = UpdateShopInfoSingletons.message,
    ) {
        Button(
            onClick = { onConfirm() },
            modifier = Modifier.fillMaxWidth(),
            content = UpdateShopInfoSingletons.confirmLabel,
        )
        ButtonSpacer()
        TextButton(
            onClick = onDismiss,
            modifier = Modifier.fillMaxWidth(),
            content = UpdateShopInfoSingletons.dismissLabel,
        )
    }
}

/*
 * Renders the confirmation dialog for deleting a promotion through CallToActionDialogContent, with
 * a full-width confirm button in danger colors above a full-width outlined cancel button. The
 * title, the description and both button labels come from ConfirmDeleteDialogSingletons, so
 * callers pass only the two callbacks and an optional modifier.
 */
package app.welmetia.dialog

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.component.Button
import app.ui.component.ButtonDefaults
import app.ui.component.CallToActionDialogContent
import app.ui.component.OutlinedButton

@Composable
fun ConfirmDeletePromotionDialogContent(
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
    modifier: Modifier = Modifier
) {
    CallToActionDialogContent(
        modifier,
        title = ConfirmDeleteDialogSingletons.title,
        description = ConfirmDeleteDialogSingletons.description
    ) {
        Button(
            onConfirm,
            Modifier.fillMaxWidth(),
            colors = ButtonDefaults.defaultDangerButtonColors(),
            content = ConfirmDeleteDialogSingletons.confirmButtonContent
        )
        // Confirm comes first and cancel second, with CtaSpacer placed between them.
        CtaSpacer()
        OutlinedButton(
            onCancel,
            Modifier.fillMaxWidth(),
            content = ConfirmDeleteDialogSingletons.cancelButtonContent
        )
    }
}

/*
 * Builds the body of a two-button confirmation dialog: a call-to-action layout whose title,
 * message and button labels come from FormDialogComposables, with a full-width confirm button
 * above a full-width outlined cancel button.
 */
package app.payment.errordialog

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.component.Button
import app.ui.component.CallToActionDialogContent
import app.ui.component.OutlinedButton

/**
 * Holds no state and closes nothing itself: the caller's onConfirm and onCancel decide what each
 * button does.
 */
@Composable
internal fun ConfirmChangeFormTypeDialogContent(
    modifier: Modifier = Modifier,
    onConfirm: () -> Unit,
    onCancel: () -> Unit
) {
    CallToActionDialogContent(
        modifier = modifier,
        title = FormDialogComposables.labelOne,
        message = FormDialogComposables.labelTwo
    ) {
        Button(
            onClick = { onConfirm() },
            modifier = Modifier.fillMaxWidth(),
            content = FormDialogComposables.buttonContent
        )
        CtaSpacer()
        OutlinedButton(
            onClick = { onCancel() },
            modifier = Modifier.fillMaxWidth(),
            content = FormDialogComposables.outlinedButtonContent
        )
    }
}

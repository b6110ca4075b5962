/*
 * Builds a confirmation dialog body by passing cached headline and supporting text lambdas to
 * CallToActionDialogContent, whose content slot then holds a full-width confirm button above a
 * full-width outlined cancel button.
 */
package errordialog

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.component.Button
import app.ui.component.ButtonDefaults
import app.ui.component.CallToActionDialogContent
import app.ui.component.OutlinedButton

@Composable
internal fun ProductDeleteConfirmationDialogContent(
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
    modifier: Modifier = Modifier
) {
    CallToActionDialogContent(
        modifier = modifier,
        headline = ProductDialogContentLambdas.textLambda1,
        supportingText = ProductDialogContentLambdas.textLambda2
    ) {
        // Confirm comes first and uses the danger color set; onConfirm is passed straight through,
        // so all handling stays with the caller.
        Button(
            onConfirm,
            Modifier.fillMaxWidth(),
            colors = ButtonDefaults.defaultDangerButtonColors(),
            content = ProductDialogContentLambdas.buttonLambda
        )
        CtaSpacer()
        OutlinedButton(
            onCancel,
            Modifier.fillMaxWidth(),
            content = ProductDialogContentLambdas.outlinedButtonLambda
        )
    }
}

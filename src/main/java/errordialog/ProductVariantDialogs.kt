/*
 * Builds the body of two product-variant dialogs on top of CallToActionDialogContent. Each takes
 * its headline, supporting text and button labels from ProductVariantDialogContentLambdas and
 * stacks full-width buttons in the cta slot. The composables only report clicks through their
 * callbacks, so the caller decides when the dialog closes.
 */
package errordialog

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.component.Button
import app.ui.component.ButtonDefaults
import app.ui.component.CallToActionDialogContent
import app.ui.component.OutlinedButton

/**
 * Asks the user to confirm deleting a variant: a danger-coloured confirm button that calls
 * onConfirm, a ButtonSpacer gap, then an outlined cancel button that calls onCancel.
 */
@Composable
fun VariantDeletionConfirmationDialogContent(
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
    modifier: Modifier = Modifier,
) {
    CallToActionDialogContent(
        modifier = modifier,
        supportingText = ProductVariantDialogContentLambdas.textLambda1,
        headline = ProductVariantDialogContentLambdas.textLambda2,
        cta = {
            Button(
                onClick = onConfirm,
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.defaultDangerButtonColors(),
                text = ProductVariantDialogContentLambdas.buttonLambda3
            )
            ButtonSpacer()
            OutlinedButton(
                onClick = onCancel,
                modifier = Modifier.fillMaxWidth(),
                text = ProductVariantDialogContentLambdas.outlinedButtonLambda4
            )
        }
    )
}

/**
 * Offers a single acknowledge button; because onConfirm is the last parameter, callers can pass it
 * as a trailing lambda.
 */
@Composable
fun VariantMaterializationFailedDueToImageUploadInProgressDialogContent(
    modifier: Modifier = Modifier,
    onConfirm: () -> Unit,
) {
    CallToActionDialogContent(
        modifier = modifier,
        supportingText = ProductVariantDialogContentLambdas.textLambda5,
        headline = ProductVariantDialogContentLambdas.textLambda6,
        cta = {
            Button(
                onClick = onConfirm,
                modifier = Modifier.fillMaxWidth(),
                text = ProductVariantDialogContentLambdas.buttonLambda7
            )
        }
    )
}

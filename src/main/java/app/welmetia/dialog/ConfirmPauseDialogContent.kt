package app.welmetia.dialog

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.component.Button
import app.ui.component.CallToActionDialogContent
import app.ui.component.OutlinedButton

/**
 * The pause-before-editing dialog's content (its texts and buttons are PauseBeforeEditingDialogSingletons'), laid out as
 * the delete confirmation's: closing the dialog is left to the caller's onConfirm and onCancel.
 */
@Composable
fun ConfirmPauseDialogContent(
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
    modifier: Modifier = Modifier
) {
    CallToActionDialogContent(
        modifier,
        title = PauseBeforeEditingDialogSingletons.textLambda,
        description = PauseBeforeEditingDialogSingletons.secondaryTextLambda
    ) {
        Button(onConfirm, Modifier.fillMaxWidth(), content = PauseBeforeEditingDialogSingletons.buttonLambda)
        CtaSpacer()
        OutlinedButton(onCancel, Modifier.fillMaxWidth(), content = PauseBeforeEditingDialogSingletons.outlinedButtonLambda)
    }
}

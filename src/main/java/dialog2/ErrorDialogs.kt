/*
 * Shows a modal error notice with a fixed title, no body text and one confirm button.
 * GenericErrorDialog puts GenericErrorDialogContent inside a platform dialog, and every way the
 * user can close it ends in the caller's onConfirm.
 */
package dialog2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import components.ButtonPrimary
import app.ui.component.CallToActionDialogContent

/**
 * A generic error dialog.
 */
@Composable
fun GenericErrorDialog(
    modifier: Modifier = Modifier,
    onConfirm: () -> Unit,
) {
    // A back press goes through onDismissRequest and so also calls onConfirm, while taps outside
    // are ignored; the dialog stays open until the caller stops composing it in response to
    // onConfirm.
    Dialog(
        onDismissRequest = onConfirm,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = false,
        ),
    ) {
        GenericErrorDialogContent(modifier = modifier, onConfirm = onConfirm)
    }
}

/**
 * Contents of a generic error dialog.
 *
 * @see GenericErrorDialog
 */
@Composable
fun GenericErrorDialogContent(
    modifier: Modifier = Modifier,
    onConfirm: () -> Unit,
) {
    // The body slot is left empty, so only the title string and a full-width confirm button are
    // shown.
    CallToActionDialogContent(
        modifier = modifier,
        title = { Text(stringResource(R.string.core_ui_error_generic_title)) },
        buttons = {
            ButtonPrimary(
                onClick = onConfirm,
                modifier = Modifier.fillMaxWidth(),
                text = { Text(stringResource(R.string.core_ui_dialog_action_confirm)) },
            )
        },
        body = {},
    )
}

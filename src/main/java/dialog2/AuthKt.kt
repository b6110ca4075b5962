/*
 * Builds the content of a dialog telling the user they are not an admin. It has a title, a body
 * and one full-width button, with each text taken from string resources and the button click
 * handed to onConfirm.
 */
package dialog2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.R
import app.ui.component.Button
import app.ui.component.CallToActionDialogContent
import material.Text
import res.stringResource

@Composable
fun UnauthorizedNotAdminDialogContent(
    modifier: Modifier = Modifier,
    onConfirm: () -> Unit
) {
    CallToActionDialogContent(
        modifier = modifier,
        title = { Text(text = stringResource(id = R.string.auth_not_admin_modal_title)) },
        body = { Text(text = stringResource(id = R.string.auth_not_admin_modal_body)) }) {
        // The button gets a fresh Modifier, not the caller's; the caller's modifier applies only
        // to the dialog content as a whole.
        Button(modifier = Modifier.fillMaxWidth(), onClick = onConfirm) {
            Text(text = stringResource(id = R.string.auth_not_admin_modal_button))
        }
    }
}

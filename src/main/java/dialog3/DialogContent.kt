/*
 * Renders the body of a dialog that asks whether to save a draft or leave, and passes the choice
 * back to the caller through onSaveDraft or onLeave.
 */
package dialog3

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.component.CallToActionDialogContent
import app.ui.component.OutlinedButton
import app.ui.component.Button

@Composable
fun SaveDraftBeforeLeaveDialogContent(
    modifier: Modifier = Modifier,
    onSaveDraft: () -> Unit,
    onLeave: () -> Unit
) {
    // The caller's modifier applies only to this outer container. Each button builds its own
    // Modifier.fillMaxWidth(), so both buttons stretch across the available width. Each button's
    // click simply invokes the matching callback.
    CallToActionDialogContent(
        modifier = modifier,
        title = { Text("Field Title") },
        description = {
            Text("Do you wish to save this as a draft or leave without draft?")
        },
        content = {
            Button(
                onClick = { onSaveDraft() },
                modifier = Modifier.fillMaxWidth()
            ) {
                Text("Save draft")
            }
            CtaSpacer()
            OutlinedButton(
                onClick = { onLeave() },
                modifier = Modifier.fillMaxWidth()
            ) {
                Text("Leave")
            }
        }
    )
}

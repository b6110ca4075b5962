/*
 * Builds the body of a dialog saying the pickup address cannot be edited, with one full-width "Got
 * it" button. Showing and closing the dialog happen outside this function, and onConfirm is the
 * only signal it sends back.
 */
package shipping.method.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.component.CallToActionDialogContent
import components.NavTextButton

@Composable
fun CannotEditPickupLocationDialogContent(
    modifier: Modifier = Modifier,
    onConfirm: () -> Unit
) {
    CallToActionDialogContent(
        modifier = modifier,
        title = {
            Text(text = "You can't edit the pickup address")
        },
        text = {
            Text(
                text = """
                    You can't edit the pickup address because the pickup date has passed,
                    or is after today.
                    """.trimIndent(),
            )
        },
        actionsContent = {
            NavTextButton(
                onClick = { onConfirm() },
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(text = "Got it")
            }
        },
    )
}

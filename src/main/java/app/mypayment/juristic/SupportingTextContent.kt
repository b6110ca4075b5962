/*
 * Shows the supporting text, with the mask character appended for mandatory slots. After each
 * layout it passes the bottom of the text's last line to setAttorneyHeight together with the
 * shared float state, so other code can read the measured height from that state.
 */
package app.mypayment.juristic

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.buildAnnotatedString
import app.mypayment.di.ResourceIds
import app.mypayment.form.DocumentUploadSlot
import app.ui.appendMaskChar

/** Supporting text that stores the bottom of its last line after layout. */
private class SupportingTextContent(
    private val slot: DocumentUploadSlot,
    private val state: MutableFloatState,
) {
    @Composable
    operator fun invoke() {
        val text = buildAnnotatedString {
            append(stringResource(ResourceIds.supportingText))
            if (slot.isMandatory) {
                appendMaskChar()
            }
        }
        val onTextLayout = remember {
            { layout: TextLayoutResult ->
                setAttorneyHeight(state, layout.getLineBottom(layout.lineCount - 1))
                // An explicit Unit makes the lambda return Unit, matching Text's onTextLayout type
                // whatever setAttorneyHeight returns.
                Unit
            }
        }
        Text(text = text, onTextLayout = onTextLayout)
    }
}

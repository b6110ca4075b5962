/*
 * Shows the document upload title and adds a mask character when the slot is mandatory. After each
 * text layout, it writes the top offset of the title's last line into the caller's
 * MutableFloatState.
 */
package app.mypayment.juristic

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.buildAnnotatedString
import app.mypayment.R
import app.mypayment.form.DocumentUploadSlot
import app.ui.appendMaskChar

@Composable
private fun TextStyledContent(slot: DocumentUploadSlot, lastLineTop: MutableFloatState) {
    val annotatedString =
        buildAnnotatedString {
            append(stringResource(R.string.document_upload_title))
            // Optional slots get only the plain title.
            if (slot.isMandatory()) appendMaskChar()
        }
    // Remember where the last line of the label starts vertically
    Text(
        annotatedString,
        onTextLayout = remember {
            { layout: TextLayoutResult -> lastLineTop.floatValue = layout.getLineTop(layout.lineCount - 1) }
        }
    )
}

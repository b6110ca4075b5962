/*
 * Composable hint for a document upload slot: it builds an annotated string from the
 * bsf_lastupdatedby resource and, when the slot is mandatory, appends the mask character, then
 * shows the result as a single Text.
 */
package app.mypayment.juristic

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import app.mypayment.di.R
import app.ui.appendMaskChar
import app.mypayment.form.DocumentUploadSlot

internal class FieldHintText(private val slot: DocumentUploadSlot) :
    @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        val hintLabel = buildAnnotatedString {
            append(stringResource(R.string.bsf_lastupdatedby))

            // Mandatory fields get a marker after the label
            if (slot.isMandatory()) {
                appendMaskChar()
            }
        }
        Text(text = hintLabel)
    }
}

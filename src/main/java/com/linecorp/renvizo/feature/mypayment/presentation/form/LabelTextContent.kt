/*
 * Builds a document label as an AnnotatedString and shows it in a single Text. The label is the
 * localized document_label string, followed by a mark from appendMaskChar when the upload slot is
 * mandatory. context supplies the string, and slot decides whether the mark is added.
 */
package com.linecorp.renvizo.feature.mypayment.presentation.form

import `as`.appendMaskChar
import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda
import app.mypayment.di.R
import s0.Text
import app.mypayment.form.DocumentUploadSlot
import androidx.compose.ui.text.AnnotatedString

internal class LabelTextContent(
    private val context: Context,
    private val slot: DocumentUploadSlot,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // `(changed and 0xB) xor 0x2` is zero only when the masked bits equal 2. Only then, and
        // only if the composer allows it, is the label left as it was.
        if ((changed and 0xB xor 0x2) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                -408233912,
                changed,
                -1,
                "com.linecorp.renvizo.feature.mypayment.presentation.form.MyPaymentVerificationForm.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MyPaymentVerificationFormScreen.kt:595)",
            )
        }
        // A new builder is made on every run, so the text reflects slot.isMandatory() at the time
        // this lambda executes.
        val builder = AnnotatedString.Builder()
        run {
            builder.append(context.getString(R.string.document_label))
            // Optional slots get the plain label with nothing appended.
            if (slot.isMandatory()) {
                appendMaskChar(builder)
            }
        }
        // Only the text is meaningful here. The other zero or null arguments are placeholders, and
        // the trailing masks tell Text to use its defaults for them.
        Text(
            builder.toAnnotatedString(),
            null,
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            null,
            null,
            composer,
            0,
            0,
            524286,
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}

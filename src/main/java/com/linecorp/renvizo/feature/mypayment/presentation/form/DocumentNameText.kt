/*
 * Shows the upload description for one document slot: the slot's document type is mapped to its
 * MIME types, getFileUploadDescription turns them into text, and that text is passed to z3_2.b.
 */
package com.linecorp.renvizo.feature.mypayment.presentation.form

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda
import s0.z3_2
import app.mypayment.form.DocumentUploadSlot
import upload.getFileUploadDescription
import upload.getMimeTypes

internal class DocumentNameText(
    private val slot: DocumentUploadSlot,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // When the composer is skipping and the flag test passes, the earlier output is kept
        // through skipToGroupEnd and nothing is recomputed; otherwise the description is rebuilt
        // from the current slot.
        if ((changed and 0x0000000b) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -694878901,
                    changed,
                    -1,
                    "com.linecorp.renvizo.feature.mypayment.presentation.form.MyPaymentVerificationForm.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MyPaymentVerificationFormScreen.kt:605)",
                )
            }

            z3_2.b(
                getFileUploadDescription(getMimeTypes(slot.documentType), composer, 8),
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
                composer,
                0,
                0,
                131070,
            )

            // Closes the trace section opened above, under the same trace check.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}

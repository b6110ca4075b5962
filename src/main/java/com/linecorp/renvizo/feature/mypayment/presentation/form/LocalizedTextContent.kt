/*
 * Shows the error text for one payout field. It looks up that field in
 * state.draftFields.payoutInfoErrors and renders the string from errorMessages in a single Text.
 * The map is read on each run, so the text follows the current errors.
 */
package com.linecorp.renvizo.feature.mypayment.presentation.form

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda
import form.PayoutField
import s0.Text
import app.mypayment.verification2.VerificationFormState
import error.errorMessages

class LocalizedTextContent(
    private val state: VerificationFormState,
    private val field: PayoutField
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        if ((changed and 0xB xor 0x2) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                1529304095,
                changed,
                -1,
                "com.linecorp.renvizo.core.ui.LocalizeAsThaiLanguage.<anonymous> (Util.kt:98)"
            )
        }
        composer.startReplaceableGroup(697891186)
        // The lookup yields null when the map has no entry for field. That null is passed on to
        // errorMessages unchanged.
        Text(
            errorMessages(state.draftFields.payoutInfoErrors[field], composer, 8),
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
            131070
        )
        composer.endReplaceableGroup()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}

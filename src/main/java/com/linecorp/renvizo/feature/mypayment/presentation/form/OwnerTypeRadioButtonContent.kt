/*
 * Label content for one owner type radio button. It runs in the button's RowScope and emits one
 * Text with JuristicFormLabels.ownerFullName for the ownerType given at construction.
 */
package com.linecorp.renvizo.feature.mypayment.presentation.form

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.foundation.layout.RowScope
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentVerificationCynoRex.OwnerType
import kotlin.jvm.internal.Lambda
import s0.Text
import mypayment.labels.JuristicFormLabels

internal class OwnerTypeRadioButtonContent(
    private val ownerType: OwnerType,
) : Lambda<Unit>(3), Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(
        radioButtonScope: RowScope,
        composer: Composer,
        changed: Int,
    ) {
        // Skips when the masked bits equal 0x10 and the composer allows it. ownerType is fixed per
        // instance, so a skipped pass keeps the same label.
        if ((changed and 0x51 xor 0x10) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                -606815208,
                changed,
                -1,
                "com.linecorp.renvizo.feature.mypayment.presentation.form.MyPaymentVerificationForm.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MyPaymentVerificationFormScreen.kt:531)",
            )
        }
        Text(
            JuristicFormLabels.ownerFullName(ownerType, composer, 0),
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
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}

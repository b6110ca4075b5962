/*
 * Shows the postal-code error message as text: it reads the string errorStringOf yields for
 * AddressField.PostalCode from the ErrorMap and passes it to z3_2.b.
 */
package com.linecorp.renvizo.feature.mypayment.presentation.form.shared

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import form.AddressField
import s0.z3_2
import app.ui.state.ErrorMap
import validation.errorStringOf

class PostalCodeTextContent(private val errors: ErrorMap) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // Recomposition is skipped only when the flags masked with 0xb equal 2 and the composer
        // allows skipping. skipToGroupEnd then keeps the previously shown text.
        if ((p2 and 0xb) != 2 || !p1.skipping) {
            if (ComposerKt.J()) {
                ComposerKt.S(1529304095, p2, -1, "com.linecorp.renvizo.core.ui.LocalizeAsThaiLanguage.<anonymous> (Util.kt:98)")
            }
            p1.startReplaceGroup(1599867039)
            // The message is looked up again on every pass that is not skipped.
            val value = errors.errorStringOf(AddressField.PostalCode, null, p1, 48, 2).value as String
            z3_2.b(value, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p1, 0, 0, 131070)
            p1.endReplaceGroup()
            if (ComposerKt.J()) {
                ComposerKt.R()
            }
        } else {
            p1.skipToGroupEnd()
        }
    }
}

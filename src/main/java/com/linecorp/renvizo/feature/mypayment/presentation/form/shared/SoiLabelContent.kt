/*
 * Renders the Soi field's entry from the shared ErrorMap as plain Text; invoke is composable, so
 * it can only be called inside a composition.
 */
package com.linecorp.renvizo.feature.mypayment.presentation.form.shared

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import form.AddressField
import app.ui.state.ErrorMap
import uistate.errorStringOf

internal class SoiLabelContent (
    private val errors: ErrorMap,
) {
    @Composable
    operator fun invoke() {
        val message = errorStringOf(errors, AddressField.Soi).value
        Text(
            text = message,
        )
    }
}

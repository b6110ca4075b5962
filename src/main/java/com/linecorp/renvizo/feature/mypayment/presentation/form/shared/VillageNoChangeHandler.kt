package com.linecorp.renvizo.feature.mypayment.presentation.form.shared

import androidx.compose.ui.text.input.TextFieldValue
import form.AddressField
import app.mypayment.form.PaymentFormState
import app.ui.state.ErrorMap

/**
 * Drops the VillageNo error once its text changes, then stores the new value.
 */
internal class VillageNoChangeHandler (
    private val state: PaymentFormState,
    private val errors: ErrorMap,
) : (TextFieldValue) -> Unit {
    override fun invoke(tfv: TextFieldValue) {
        // Must run before the store below, since it compares against the old text; cursor or
        // selection moves alone keep the error.
        if (tfv.text != state.villageNo.text) {
            errors.remove(AddressField.VillageNo)
        }
        state.villageNo = tfv
    }
}

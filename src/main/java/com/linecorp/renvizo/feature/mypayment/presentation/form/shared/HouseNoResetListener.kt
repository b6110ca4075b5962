/*
 * Stores each house-number edit into the shared payment form state, first clearing that field's
 * error when the new text differs from the stored text.
 */
package com.linecorp.renvizo.feature.mypayment.presentation.form.shared

import form.AddressField
import input.ListingScreenState
import app.mypayment.form.PaymentFormState
import app.ui.state.ErrorMap

internal class HouseNoResetListener(
    private val paymentFormState: PaymentFormState,
    private val errors: ErrorMap
) : (ListingScreenState) -> Unit {
    fun onTextChanged(tfv: ListingScreenState) {
        // Compared before the stored value is overwritten below; an update with identical text
        // keeps any existing error.
        if (tfv.text != paymentFormState.houseNo.text) {
            errors.remove(AddressField.HouseNo)
        }
        paymentFormState.houseNo = tfv
    }

    override fun invoke(tfv: ListingScreenState) {
        onTextChanged(tfv)
    }
}

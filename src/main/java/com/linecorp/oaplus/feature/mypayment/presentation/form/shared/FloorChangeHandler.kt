/*
 * Handles each edit of the floor text field. It drops the floor error when the text changes, then
 * stores the new value in the form state.
 */
package com.linecorp.oaplus.feature.mypayment.presentation.form.shared

import androidx.compose.ui.text.input.TextFieldValue
import form.AddressField
import app.mypayment.form.PaymentFormState
import app.ui.state.ErrorMap

internal class FloorChangeHandler(
    private val state: PaymentFormState,
    private val errors: ErrorMap,
) : (TextFieldValue) -> Unit {
    override fun invoke(tfv: TextFieldValue) {
        // Only the text is compared, before the write. A cursor or selection move alone leaves any
        // existing floor error in place.
        if (tfv.text != state.floor.text) {
            errors.remove(AddressField.Floor)
        }
        state.floor = tfv
    }
}

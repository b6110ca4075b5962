/*
 * Acts as the callback for a settlement option choice. Hiding the sheet and clearing the loading
 * flag run in a launched coroutine. The form update and the error removal run directly in invoke
 * and do not wait for the sheet to close.
 */
package com.linecorp.renvizo.feature.mypayment.presentation.form.shared

import androidx.compose.runtime.MutableState
import com.linecorp.renvizo.core.model.mypayment.form.shared.PayoutInfo.SettlementOption
import form.PayoutField
import app.mypayment.form.MyPaymentFormState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ui.bottomsheet.CouponListingState
import app.ui.state.ErrorMap

/**
 * Closes the sheet, stores the chosen settlement option and clears its error.
 */
internal class SettlementOptionSelectedHandler(
    private val scope: CoroutineScope,
    private val formState: MyPaymentFormState,
    private val errors: ErrorMap,
    private val sheetState: CouponListingState,
    private val loading: MutableState<Boolean>,
) : ((SettlementOption) -> Unit) {
    override fun invoke(option: SettlementOption) {
        scope.launch {
            sheetState.hide()
            loading.value = false
        }
        // validationStatus holds the settlement option here, as it does in the bank picker, which
        // sets it to a bank's first option.
        formState.validationStatus = option
        errors.remove(PayoutField.SettlementOption)
    }
}

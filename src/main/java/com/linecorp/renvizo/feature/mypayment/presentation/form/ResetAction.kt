/*
 * Adapts viewModel.resetForm to Function0, so a screen can take it as a callback;
 * ThaiCategoryPickerContent passes it as onBackToConfirm.
 */
package com.linecorp.renvizo.feature.mypayment.presentation.form

import app.mypayment.precheck.MyPaymentVerificationViewModel

internal class ResetAction(
    private val viewModel: MyPaymentVerificationViewModel,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.resetForm()
    }
}

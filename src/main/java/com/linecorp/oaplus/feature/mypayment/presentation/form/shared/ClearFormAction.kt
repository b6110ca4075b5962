/*
 * Wraps viewModel.clearForm as a no-argument callback so a UI event can reset the form.
 */
package com.linecorp.oaplus.feature.mypayment.presentation.form.shared

private class ClearFormAction(
    private val viewModel: AddressEditorViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.clearForm()
    }

}

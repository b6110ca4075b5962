/*
 * Exposes clearing of the view model's search state as a no-argument callback.
 */
package com.linecorp.oaplus.feature.mypayment.presentation.form.shared

private class ResetFocusAction(
    private val viewModel: AddressEditorViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.searchState.clear()
    }

}

/*
 * Answers whether the form may be saved by reading canBeSaved from the view model's form state at
 * call time.
 */
package com.linecorp.oaplus.feature.mypayment.presentation.form.shared

internal class FormValidityCheck(
    private val viewModel: AddressEditorViewModel,
) : () -> Boolean {
    override fun invoke(): Boolean = viewModel.formState.canBeSaved
}

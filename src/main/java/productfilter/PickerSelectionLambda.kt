package productfilter

import androidx.compose.ui.text.input.TextFieldValue

/**
 * Each call writes the picked value straight into viewModel.pickerState.queryState and touches
 * nothing else.
 */
internal class PickerSelectionLambda(
    private val viewModel: ProductPickerViewModel
) : Function1<TextFieldValue, Unit> {
    override fun invoke(p1: TextFieldValue) {
        setSelection(p1)
    }

    private fun setSelection(it: TextFieldValue) {
        viewModel.pickerState.queryState.value = it
    }
}

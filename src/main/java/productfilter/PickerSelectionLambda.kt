package productfilter

import c3.p0_2

/**
 * Each call writes the picked value straight into viewModel.pickerState.queryState and touches
 * nothing else.
 */
internal class PickerSelectionLambda(
    private val viewModel: ProductPickerViewModel
) : Function1<p0_2, Unit> {
    override fun invoke(p1: p0_2) {
        setSelection(p1)
    }

    private fun setSelection(it: p0_2) {
        viewModel.pickerState.queryState.value = it
    }
}

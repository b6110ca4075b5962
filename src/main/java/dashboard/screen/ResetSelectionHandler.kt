/*
 * Clears the chart selection and asks the view model to reload its data.
 */
package dashboard.screen

import androidx.compose.runtime.MutableState
import dashboard.viewmodel.NewOrReturningCustomerRatioViewModel

/**
 * Lambda class for resetting segment selection.
 */
internal class ResetSelectionHandler(
    private val viewModel: NewOrReturningCustomerRatioViewModel,
    private val selectedLabel: MutableState<String?>,
) : () -> Unit {
    override fun invoke() {
        // The label is cleared before the refresh, so the legend stops marking a segment that may
        // be missing from the new data.
        selectedLabel.value = null
        viewModel.refresh()
    }
}

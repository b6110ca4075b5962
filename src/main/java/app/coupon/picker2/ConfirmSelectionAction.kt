/*
 * Confirms the sub-picker's choice when invoked as a no-argument callback. It logs a
 * "confirm_selection" event if a tracker is present, copies the capped selection map into the
 * parent picker's selected options, then calls k0 on the navigation controller.
 */
package app.coupon.picker2

import androidx.navigation.NavController
import app.coupon.picker.ApplicableItemPickerViewModel
import app.tracking.EventTracker
import app.tracking.trackEvent
import app.ui.state.CappedSnapshotMap
import app.ui.state.copyContentsTo
import com.linecorp.renvizo.core.model.coupon.ApplicableOption

class ConfirmSelectionAction(
    private val tracker: EventTracker?,
    private val viewModel: ApplicableItemSubPickerViewModel,
    private val selection: CappedSnapshotMap<Any, ApplicableOption.Item<*>>,
    private val pickerViewModel: ApplicableItemPickerViewModel,
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        // Copied to a local so the null check smart-casts; with no tracker only the event is
        // skipped, while the copy and k0 still run.
        val tracker = tracker
        if (tracker != null) {
            tracker.trackEvent(viewModel.screenName, "confirm_selection")
        }
        // Hand the sub-picker's selection back to the parent picker before leaving
        selection.copyContentsTo(pickerViewModel.selectedOptions)
        navController.k0()
    }
}

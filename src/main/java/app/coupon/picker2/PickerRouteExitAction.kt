/*
 * Callback that forwards its stored tracker, sub-picker view model and navigation controller to
 * the top-level onExit function.
 */
package app.coupon.picker2

import androidx.navigation.NavController
import app.tracking.EventTracker

class PickerRouteExitAction(
    private val tracker: EventTracker?,
    private val viewModel: ApplicableItemSubPickerViewModel,
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        onExit(tracker, viewModel, navController)
    }
}

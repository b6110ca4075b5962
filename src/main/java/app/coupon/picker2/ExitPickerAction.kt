/*
 * Adapts the top-level onExit function to a no-argument callback, passing it the tracker, view
 * model and controller given at construction.
 */
package app.coupon.picker2

import androidx.navigation.NavController
import app.tracking.EventTracker

class ExitPickerAction(
    private val tracker: EventTracker?,
    private val viewModel: ApplicableItemSubPickerViewModel,
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        onExit(tracker, viewModel, navController)
    }
}

/*
 * Adapts the top-level onExit function to a no-argument callback; invoke and the public onExit
 * both forward the stored tracker, view model and controller.
 */
package app.coupon.picker2

import androidx.navigation.NavController
import app.tracking.EventTracker

class OnExitReference(
    private val tracker: EventTracker?,
    private val viewModel: ApplicableItemSubPickerViewModel,
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        onExit()
    }

    fun onExit() {
        onExit(tracker, viewModel, navController)
    }
}

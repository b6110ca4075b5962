/*
 * Composable app-bar content that draws a back button; each composition builds a fresh
 * PickerRouteExitAction from the stored tracker, view model and controller as its click handler.
 */
package app.coupon.picker2

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.tracking.EventTracker
import app.ui.component.AppBarNavScope

class ProductPickerRouteContent(
    private val tracker: EventTracker?,
    private val viewModel: ApplicableItemSubPickerViewModel,
    private val navController: NavController,
) {
    @Composable
    operator fun invoke(p1: AppBarNavScope) {
        p1.BackButton(onClick = PickerRouteExitAction(tracker, viewModel, navController))
    }
}

/*
 * Click callback that pushes the time-slot bottom-sheet route onto the given navigation
 * controller.
 */
package app.welmetia.editor

import androidx.navigation.NavController
import app.welmetia.EditorRoute

internal class NavigateToTimeSlotPicker(private val navController: NavController) : () -> Unit {
    override fun invoke() = run {
        navController.navigate(EditorRoute.TimeSlotBottomSheet.route)
    }
}

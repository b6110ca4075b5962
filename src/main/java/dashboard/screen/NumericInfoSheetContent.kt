/*
 * Fills an info bottom sheet's top bar with a gap followed by a done button.
 */
package dashboard.screen

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.ui.component.InfoBottomSheetTopBarScope

@Composable
private fun InfoBottomSheetTopBarScope.NumericInfoSheetContent(navController: NavController) {
    gap()
    doneButton { navController.k0() }
}

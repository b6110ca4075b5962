/*
 * Fills the info sheet's top bar with a gap, then a done button whose click calls k0 on the
 * navigation controller.
 */
package dashboard.screen

import androidx.compose.runtime.Composable
import app.ui.component.InfoBottomSheetTopBarScope

internal class InfoSheetContent(
    private val navController: androidx.navigation.NavController,
) : @Composable (InfoBottomSheetTopBarScope) -> Unit {
    @Composable
    override fun invoke(p1: InfoBottomSheetTopBarScope) {
        p1.gap()
        p1.doneButton { navController.k0() }
    }
}

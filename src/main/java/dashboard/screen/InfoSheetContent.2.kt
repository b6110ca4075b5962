/*
 * Fills an info bottom sheet's top bar: within the bar's scope it emits the title, then a done
 * button whose dismiss runs DismissAction on the NavController.
 */
package dashboard.screen

import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import app.ui.component.InfoBottomSheetTopBarScope

internal class InfoSheetContent(
    private val navController: NavController,
) : Function3<InfoBottomSheetTopBarScope, Composer?, Int, Unit> {
    override fun invoke(
        scope: InfoBottomSheetTopBarScope,
        composer: Composer?,
        changed: Int,
    ) {
        with(scope) {
            title()
            doneButton(onDismissClick = DismissAction(navController))
        }
    }
}

/*
 * Fills the info bottom sheet's top bar: a gap, then a done button whose click calls
 * navController.k0(). The Compose changed flags are derived for the scope first, so the whole bar
 * can be skipped when nothing changed.
 */
package dashboard.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavController
import app.ui.component.InfoBottomSheetTopBarScope

private class InfoBottomSheetContent(
    private val navController: NavController,
) : Function3<InfoBottomSheetTopBarScope, Composer, Int, Unit> {
    override fun invoke(infoBottomSheetTopBarScope: InfoBottomSheetTopBarScope, composer: Composer, i: Int) {
        val i2: Int
        // Unset scope bits are filled from composer.changed (4 changed, 2 unchanged). i2 then
        // drives the skip check and the flags forwarded to gap and, shifted, to doneButton.
        if ((i and 0xe) == 0) {
            i2 = (if (composer.changed(infoBottomSheetTopBarScope)) 4 else 2) or i
        } else {
            i2 = i
        }
        if ((i2 and 0x5b xor 18) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                1965615888,
                i2,
                -1,
                "com.linecorp.renvizo.dashboard.presentation.screen.includeTotalSalesPerMonthRoutes.<anonymous>.<anonymous>.<anonymous> (TotalSalesPerMonthScreen.kt:168)"
            )
        }
        infoBottomSheetTopBarScope.gap(composer, i2 and 0xe)
        // The click lambda calls navController.k0() only when tapped, not during composition.
        infoBottomSheetTopBarScope.doneButton(
            null,
            false,
            null,
            null,
            { navController.k0() },
            composer,
            i2 shl 15 and 0x70000,
            15
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}

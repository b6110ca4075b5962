/*
 * Builds the top-bar content of an info bottom sheet: a gap, then a done button whose click calls
 * k0 on the held NavController. It is invoked like a composable lambda with the sheet scope, the
 * Composer and a change mask, and it skips its body when nothing changed.
 */
package dashboard.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.ui.component.InfoBottomSheetTopBarScope

internal class NumericInfoSheetContent(
    private val navController: NavController,
) : Function3<InfoBottomSheetTopBarScope, Composer, Int, Unit> {

    override operator fun invoke(
        sheetScope: InfoBottomSheetTopBarScope,
        composer: Composer,
        changed: Int,
    ) {
        @Suppress("NAME_SHADOWING") var changed = changed
        // The caller left the sheet scope's change state unset, so the composer compares the scope
        // with its stored value and records 0b0100 for changed or 0b0010 for unchanged.
        if (changed and 0b1110 == 0) {
            changed = changed or if (composer.changed(sheetScope)) 0b0100 else 0b0010
        }
        // The body runs unless three things hold: the scope is marked unchanged, no forced
        // recomposition is flagged, and the composer may skip. Otherwise skipToGroupEnd keeps the
        // previously emitted gap and button.
        if (changed and 0b1011011 != 0b10010 || composer.skipping.not()) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -283141444,
                    changed,
                    -1,
                    "com.linecorp.renvizo.dashboard.presentation.screen.includeRealTimeShopPerformanceRoutes.<anonymous>.<anonymous>.<anonymous> (RealTimeShopPerformanceScreen.kt:177)",
                )
            }
            sheetScope.gap(composer, changed and 0b1110)
            sheetScope.doneButton(
                onClick = { navController.k0() },
                modifier = Modifier,
                enabled = false,
                icon = null,
                text = null,
                composer = composer,
                changed = changed shl 15 and 0b1110000000000000000,
                defaults = 15,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}

/*
 * Supplies the top bar of an info bottom sheet. Using the given top-bar scope, it first adds the
 * scope's gap and then a done button, passing it a lambda that calls k0 on the held NavController.
 * The scope's change state is recorded, so the content can be skipped when nothing changed and the
 * composer allows it.
 */
package dashboard.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavController
import app.ui.component.InfoBottomSheetTopBarScope
import kotlin.jvm.functions.Function3

internal class RatioInfoSheetContent(
    private val navController: NavController,
) : Function3<InfoBottomSheetTopBarScope, Composer, Int, Unit> {
    override fun invoke(
        p0: InfoBottomSheetTopBarScope,
        p1: Composer,
        p2: Int,
    ) {
        var dirty = p2
        // Record whether the receiver scope changed since the last composition
        if ((dirty and 14) == 0) {
            dirty = dirty or (if (p1.changed(p0)) 4 else 2)
        }
        // Example: p2 = 16 with an unchanged scope gives dirty = 18, and 18 and 91 = 18, so a
        // skipping composer skips; a changed scope gives 20, which composes again.
        if ((dirty and 91) == 18 && p1.skipping) {
            p1.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-1514215266, dirty, -1, "com.linecorp.renvizo.dashboard.presentation.screen.includeNewOrReturningCustomerRatioRoutes.<anonymous>.<anonymous>.<anonymous> (NewOrReturningCustomerRatioScreen.kt:167)")
            }
            // The gap is placed before the button, and the scope's own change bits (dirty and 14)
            // are handed on to gap.
            p0.gap(p1, dirty and 14)
            p0.doneButton(null, false, null, null, { navController.k0() }, p1, dirty shl 15 and 458752, 15)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}

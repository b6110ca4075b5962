/*
 * Supplies the body of an info bottom sheet's top-bar scope: a gap, then a done button whose
 * action is a NavigateBackAction on the held NavController. It first works out whether the scope
 * argument changed. It then either skips the body or draws both items between optional trace
 * events.
 */
package dashboard.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavController
import app.ui.component.InfoBottomSheetTopBarScope

internal class MonthlyAcquisitionInfoSheetContent(private val navController: NavController) :
    Function3<InfoBottomSheetTopBarScope, Composer, Int, Unit> {
    override fun invoke(
        infoBottomSheetContent: InfoBottomSheetTopBarScope,
        composer: Composer,
        changed: Int
    ) {
        val localComposer = composer
        var localChanged = changed
        // If the caller left the scope bits (0xE) empty, the composer is asked: 0x4 marks the
        // scope changed, 0x2 marks it unchanged.
        if (localChanged and 0xE == 0) {
            localChanged = localChanged or
                if (localComposer.changed(infoBottomSheetContent)) 0x4 else 0x2
        }
        // Example: 0x10 with an unchanged scope becomes 0x12, which masks to 0x12, so a skipping
        // composer skips the body; 0 becomes 0x2, which masks to 0x2, and the body runs.
        if (localChanged and 0x5B == 0x12 && localComposer.skipping) {
            localComposer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -807732254,
                    localChanged,
                    -1,
                    "com.linecorp.renvizo.dashboard.presentation.screen.includeM" +
                        "onthlyTrafficAcquisitionRoutes.<anonymous>.<anonymous>" +
                        ".<anonymous> (MonthlyTrafficAcquisitionScreen.kt:262)"
                )
            }
            // gap gets only the scope bits; doneButton gets them shifted left by 15, so 0x4
            // arrives as 0x20000 inside 0x70000.
            infoBottomSheetContent.gap(localComposer, localChanged and 0xE)
            // the last argument flags the parameters left at their defaults
            infoBottomSheetContent.doneButton(
                null,
                false,
                null,
                null,
                NavigateBackAction(navController),
                localComposer,
                localChanged shl 15 and 0x70000,
                0b1111
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}

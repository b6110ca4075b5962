/*
 * App bar navigation content that draws the scope's back button. Its click runs BackClickAction,
 * which logs the event and calls m0() on navController.
 */
package topsellingproducts

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavController
import app.analytics.AnalyticsTracker
import app.ui.component.AppBarNavScope

private class TopBarNavIcon(
    private val navController: NavController,
    private val tracker: AnalyticsTracker,
) : Function3<AppBarNavScope, Composer, Int, Unit> {
    override fun invoke(
        p1: AppBarNavScope,
        p2: Composer,
        p3: Int,
    ) {
        var dirty = p3
        // When the caller left the scope bits (mask 14) unset, they are filled from p2.changed(p1): 4
        // when true, 2 when false.
        if ((p3 and 14) == 0) dirty = dirty or (if (p2.changed(p1)) 4 else 2)
        // When the scope bits were filled in above, a 4 leaves the 2 bit clear, so dirty and 91
        // cannot equal 18 and the button is drawn again.
        if ((dirty and 91) == 18 && p2.skipping) {
            p2.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) traceEventStart(2080656271, dirty, -1, "com.linecorp.renvizo.dashboard.presentation.screen.topsellingproducts.TopSellingProductsScreen.<anonymous>.<anonymous> (TopSellingProductsScreen.kt:160)")
        // The scope bits move to the callee's position: dirty 4 gives (4 shl 6) and 896 = 256, and
        // dirty 2 gives 128.
        p1.BackButton(onClick = BackClickAction(navController, tracker), composer = p2, changed = (dirty shl 6) and 896)
        if (isTraceInProgress()) traceEventEnd()
    }
}

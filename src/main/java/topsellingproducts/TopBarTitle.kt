package topsellingproducts

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.ui.layout.AppBarScope
import s0.z3_2

/**
 * Top bar title content that renders the given title text through z3_2.b.
 */
private class TopBarTitle(
    private val title: String,
) : Function3<AppBarScope, Composer, Int, Unit> {
    override fun invoke(
        p1: AppBarScope,
        p2: Composer,
        p3: Int,
    ) {
        // When the flags masked with 81 equal 16 and p2.skipping is true, it calls p2.skipToGroupEnd() and returns
        // without tracing or drawing the text.
        if ((p3 and 81) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) traceEventStart(-2026440408, p3, -1, "com.linecorp.renvizo.dashboard.presentation.screen.topsellingproducts.TopSellingProductsScreen.<anonymous>.<anonymous> (TopSellingProductsScreen.kt:158)")
        z3_2.b(
            text = title,
            composer = p2,
        )
        if (isTraceInProgress()) traceEventEnd()
    }
}

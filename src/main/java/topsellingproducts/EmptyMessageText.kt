/*
 * Composable content that passes the message captured at construction to z3_2.b. When tracing is
 * on, the call sits between trace start and end events.
 */
package topsellingproducts

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import s0.z3_2

private class EmptyMessageText(
    private val message: String,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        p1: Composer,
        p2: Int,
    ) {
        // When the flags masked with 11 equal 2 and the composer can skip, it skips the body and
        // the earlier output stays; message is fixed for each instance.
        if ((p2 and 11) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) traceEventStart(-31751309, p2, -1, "com.linecorp.renvizo.dashboard.presentation.screen.topsellingproducts.TopSellingProductsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TopSellingProductsScreen.kt:222)")
        z3_2.b(
            text = message,
            composer = p1,
        )
        if (isTraceInProgress()) traceEventEnd()
    }
}

/*
 * Serves as the empty content for a column header. When it is not skipped, it only opens and
 * closes a trace event. TableSingletons exposes it as lambda7 under key 395943550, which matches
 * its trace key.
 */
package dashboard.compose.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda

internal object TableEmptyHeaderContentLambda : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        val composer = p1
        val changed = p2
        // The skip rule matches the header lambdas: changed masked with 11 must equal 2, and the
        // composer must be skipping. Otherwise the trace events still run.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    395943550,
                    changed,
                    -1,
                    "com.linecorp.renvizo.dashboard.compose.component.ComposableSingletons\$TableKt.lambda-7.<anonymous> (Table.kt:456)"
                )
            }
            // Nothing is emitted here. TableEmptyColumnHeaderLambda passes this lambda as a column header's
            // content.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}

/*
 * Supplies a BoxScope content lambda that takes an Int and a nullable value but emits nothing.
 * When it is not skipped, it only starts and ends a trace event. TableSingletons wraps it as
 * lambda1 under key 1235771405.
 */
package dashboard.compose.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.foundation.layout.BoxScope
import kotlin.jvm.internal.Lambda

internal object TableLambda1 : Lambda<Unit>(5), Function5<BoxScope, Int, Any?, Composer, Int, Unit> {
    override fun invoke(
        p1: BoxScope,
        p2: Int,
        p3: Any?,
        p4: Composer,
        p5: Int
    ) {
        val changed = p5
        val composer = p4
        // Only bits 0, 10 and 12 (mask 5121) are checked. Changed = 1024 skips while the composer
        // is skipping, while 1025 or 5120 runs the body.
        if ((changed and 5121) == 1024 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    1235771405,
                    changed,
                    -1,
                    "com.linecorp.renvizo.dashboard.compose.component.ComposableSingletons\$TableKt.lambda-1.<anonymous> (Table.kt:113)"
                )
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}

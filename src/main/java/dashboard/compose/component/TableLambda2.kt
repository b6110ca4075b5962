/*
 * Has the same shape as TableLambda1, but its third parameter is a non-nullable Any. The body
 * emits nothing and only brackets a trace event. TableSingletons wraps it as lambda2 under key
 * -192045656.
 */
package dashboard.compose.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.foundation.layout.BoxScope
import kotlin.jvm.internal.Lambda

internal object TableLambda2 : Lambda<Unit>(5), Function5<BoxScope, Int, Any, Composer, Int, Unit> {
    override fun invoke(
        p1: BoxScope,
        p2: Int,
        p3: Any,
        p4: Composer,
        p5: Int
    ) {
        val changed = p5
        val composer = p4
        // Changed = 1024 masks to 1024 and skips under a skipping composer. Changed = 0 masks to 0
        // and runs the body, which still emits nothing.
        if ((changed and 5121) == 1024 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -192045656,
                    changed,
                    -1,
                    "com.linecorp.renvizo.dashboard.compose.component.ComposableSingletons\$TableKt.lambda-2.<anonymous> (Table.kt:220)"
                )
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}

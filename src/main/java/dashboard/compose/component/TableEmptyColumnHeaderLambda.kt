/*
 * Draws a table column header whose content is an empty lambda, by calling
 * TableKt.TableColumnHeader inside a trace section. TableSingletons wraps this object as lambda8
 * under key 1540207744, the same number it traces with.
 */
package dashboard.compose.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda

internal object TableEmptyColumnHeaderLambda : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        val composer = p1
        val changed = p2
        // With changed = 2, 2 and 11 gives 2, so a skipping composer jumps to the group end. With
        // changed = 3 the mask gives 3, so the header is composed again.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    1540207744,
                    changed,
                    -1,
                    "com.linecorp.renvizo.dashboard.compose.component.ComposableSingletons\$TableKt.lambda-8.<anonymous> (Table.kt:456)"
                )
            }
            // Same header call as TableIndexColumnHeaderLambda, but the content is TableSingletons.lambda7, whose
            // body emits nothing. This header has no content of its own.
            TableKt.TableColumnHeader(
                null,
                null,
                null,
                false,
                TableSingletons.lambda7,
                composer,
                24576,
                15
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}

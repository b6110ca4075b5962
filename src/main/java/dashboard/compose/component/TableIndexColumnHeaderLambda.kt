/*
 * Draws the header of the table's index column by calling TableKt.TableColumnHeader inside a trace
 * section, with TableSingletons.lambda4 as its content. TableSingletons exposes this object as
 * lambda5 under key -761303918, the key it traces with.
 */
package dashboard.compose.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda

internal object TableIndexColumnHeaderLambda : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        val composer = p1
        val changed = p2
        // If changed and 11 equals 2 and the composer is skipping, the header keeps its previous
        // output. For example, changed = 10 masks to 10 and does not skip.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -761303918,
                    changed,
                    -1,
                    "com.linecorp.renvizo.dashboard.compose.component.ComposableSingletons\$TableKt.lambda-5.<anonymous> (Table.kt:429)"
                )
            }
            // This header's content is TableSingletons.lambda4, the "#" label. TableEmptyColumnHeaderLambda builds
            // the same call around lambda7 instead.
            TableKt.TableColumnHeader(
                null,
                null,
                null,
                false,
                TableSingletons.lambda4,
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

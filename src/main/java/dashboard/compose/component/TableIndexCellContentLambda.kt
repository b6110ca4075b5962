/*
 * Renders the text of one index cell, the one-based row number, inside a movable group keyed by
 * that number. TableIndexCellLambda builds an instance for each row and wraps it with l1.c_2.e
 * under key -341752432, the same key traced here.
 */
package dashboard.compose.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda

/**
 * Holds the zero-based row index. TableIndexCellLambda creates one instance for each index.
 */
internal class TableIndexCellContentLambda(private val index: Int) :
    Lambda<Unit>(
        2
    ), Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        val composer = p1
        val changed = p2
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -341752432,
                    changed,
                    -1,
                    "com.linecorp.renvizo.dashboard.compose.component.ComposableSingletons\$TableKt.lambda-6.<anonymous>.<anonymous> (Table.kt:439)"
                )
            }
            // The group key data is index + 1, so row 0 gets 1 and row 4 gets 5. This group must
            // be closed by the endMovableGroup call below before the trace ends.
            composer.startMovableGroup(642626473, index + 1)
            // For index 4 the string passed is "5". The shown number and the group key both come
            // from index + 1, so they stay equal.
            s0.z3_2.b(
                "${index + 1}",
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                0,
                0,
                131070
            )
            // Closes the movable group opened above. Without it the composer's groups would be
            // unbalanced.
            composer.endMovableGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}

/*
 * Composes one cell of the table's index column for a given row index. It first adds to the
 * changed flags whether the index changed, then skips when nothing relevant changed. Otherwise it
 * calls TableKt.TableCell with a modifier built from j0_2.h and d0_2.m, plus a content lambda that
 * shows the row number. TableSingletons exposes it as lambda6.
 */
package dashboard.compose.component

import androidx.compose.foundation.layout.d0_2
import androidx.compose.foundation.layout.j0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import k3.h_2
import kotlin.jvm.internal.Lambda

internal object TableIndexCellLambda : Lambda<Unit>(4), Function4<Int, Any?, Composer, Int, Unit> {
    override fun invoke(
        p1: Int,
        p2: Any?,
        p3: Composer,
        p4: Int
    ) {
        val index = p1
        val composer = p3
        var changed = p4
        // When the caller left the index bits (mask 14) at zero, the composer is asked whether
        // index changed. The result adds 4 if it did and 2 if it did not.
        if (changed and 14 == 0) {
            changed = changed or if (composer.changed(index)) 4 else 2
        }
        // For example, changed = 128 with an unchanged index becomes 130, and 130 and 651 is 130,
        // so a skipping composer skips. With a changed index it becomes 132, which masks to 128,
        // so the cell is composed again.
        if ((changed and 651) == 130 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -2106359662,
                    changed,
                    -1,
                    "com.linecorp.renvizo.dashboard.compose.component.ComposableSingletons\$TableKt.lambda-6.<anonymous> (Table.kt:434)"
                )
            }
            // Each call builds a new TableIndexCellContentLambda for this index. Its key -341752432 matches
            // the key that inner lambda traces with.
            TableKt.TableCell(
                d0_2.m(
                    j0_2.h(
                        Modifier,
                        0.0f,
                        1,
                        null
                    ),
                    h_2.g(16.0f),
                    0.0f,
                    0.0f,
                    0.0f,
                    14,
                    null
                ),
                false,
                null,
                l1.c_2.e(
                    -341752432,
                    true,
                    TableIndexCellContentLambda(index),
                    composer,
                    54
                ) as Function2<Composer, Int, Unit>,
                composer,
                3078,
                6
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}

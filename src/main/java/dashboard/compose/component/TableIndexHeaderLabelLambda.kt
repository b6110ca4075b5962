/*
 * Emits the header label of the index column by passing the string "#" and a modifier from d0_2.m
 * to s0.z3_2.b. Here that modifier goes straight to s0.z3_2.b. For index cells it is applied to
 * the TableCell instead, and the inner call passes null in that slot. TableIndexColumnHeaderLambda
 * uses this object, through TableSingletons.lambda4, as its content.
 */
package dashboard.compose.component

import androidx.compose.foundation.layout.d0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import k3.h_2
import kotlin.jvm.internal.Lambda

internal object TableIndexHeaderLabelLambda : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        val composer = p1
        val changed = p2
        // Only changed = 2, or any value that masks to 2, can skip, and only while the composer is
        // skipping. Values such as 3 or 10 keep bit 0 or bit 3 set and run the body.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1624805164,
                    changed,
                    -1,
                    "com.linecorp.renvizo.dashboard.compose.component.ComposableSingletons\$TableKt.lambda-4.<anonymous> (Table.kt:430)"
                )
            }
            // This is the "#" label for the index column. TableIndexCellLambda builds its index cells with
            // the same d0_2.m call and 16, so change both together.
            s0.z3_2.b(
                "#",
                d0_2.m(
                    Modifier,
                    h_2.g(16.0f),
                    0.0f,
                    0.0f,
                    0.0f,
                    14,
                    null
                ),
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
                54,
                0,
                131068
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}

/*
 * Shows a loading indicator as a lazy list item. It creates or reuses a layout node whose modifier
 * comes from j0_2.h and whose measure policy comes from h_2.h with Alignment.Center, then calls
 * LoadingIndicatorKt.CircularProgressIndicator inside that node. The node's properties are set
 * between startReusableNode and endNode, in that order. TableSingletons exposes the object as
 * lambda3 under key -458287237.
 */
package dashboard.compose.component

import androidx.compose.foundation.layout.d0_2
import androidx.compose.foundation.layout.j0_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.c4_2
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.component.LoadingIndicatorKt
import k3.h_2
import kotlin.jvm.internal.Lambda
import p2.g_2

internal object TableLoadingIndicatorLambda : Lambda<Unit>(3), Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        p1: LazyItemScope,
        p2: Composer,
        p3: Int
    ) {
        val composer = p2
        val changed = p3
        // Mask 81 checks bits 0, 4 and 6. Changed = 16 skips while the composer is skipping, and
        // 17 or 80 runs the body.
        if ((changed and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -458287237,
                    changed,
                    -1,
                    "com.linecorp.renvizo.dashboard.compose.component.ComposableSingletons\$TableKt.lambda-3.<anonymous> (Table.kt:319)"
                )
            }
            // Inlined box layout node wrapping the loading indicator
            val modifier = j0_2.h(Modifier, 0.0f, 1, null)
            val measurePolicy = androidx.compose.foundation.layout.h_2.h(
                Alignment.Center,
                false
            )
            val materialized = androidx.compose.runtime.j_2.a(composer, 0)
            val density = composer.currentCompositionLocalMap
            val materializeModifier = androidx.compose.ui.c_2.c(composer, modifier)
            val constructor = g_2.m0.a()
            if (composer.applier !is Applier<*>) {
                androidx.compose.runtime.j_2.c()
            }
            // The reusable node opened here stays open while its properties are set and the
            // indicator is emitted. It is closed by the endNode call below, which every path
            // through this branch reaches.
            composer.startReusableNode()
            // A new node is built from g_2.m0.a only on first insertion. On later compositions the
            // existing node is reused through useNode.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val composer1 = c4_2.a(composer)
            // The measure policy, the composer's current CompositionLocal map and the modifier
            // returned by c_2.c are each written with c4_2.c and a setter from g_2.m0.
            c4_2.c(composer1, measurePolicy, g_2.m0.e())
            c4_2.c(composer1, density, g_2.m0.g())
            val setCompositeKeyHash = g_2.m0.b()
            // The value from j_2.a is stored and applied with the setter from g_2.m0.b only on
            // insert, or when it differs from the remembered value. This way an unchanged value is
            // not applied again.
            if (composer1.inserting || composer1.rememberedValue() != materialized) {
                composer1.updateRememberedValue(materialized)
                composer1.apply(materialized, setCompositeKeyHash)
            }
            c4_2.c(composer1, materializeModifier, g_2.m0.f())
            val columnScope = androidx.compose.foundation.layout.j_2.a
            // The indicator gets d0_2.i(Modifier, h_2.g(16.0f)) and is emitted as the node's
            // child, before endNode closes the node.
            LoadingIndicatorKt.CircularProgressIndicator(
                d0_2.i(Modifier, h_2.g(16.0f)),
                false,
                composer,
                6,
                2
            )
            composer.endNode()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}

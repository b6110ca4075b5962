/*
 * Composable body that captures the drag state once per scope value, then emits one layout node
 * that fills its area and renders content inside it. Content receives the captured DragState, not
 * the live one, so it sees a steady value for as long as the same scope is passed in. Node
 * emission follows a fixed order: open the node, create or reuse it, write its properties through
 * the updater, render content, then close the node.
 */
package ui.form

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.h_2
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.c4_2
import androidx.compose.runtime.f2_2
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.j_2
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.w_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.c_2
import androidx.compose.foundation.layout.BoxScope
import kotlin.jvm.functions.Function3
import kotlin.jvm.functions.Function4
import androidx.compose.ui.graphics.Color
import x1.y1_2

/**
 * Fills its area with a background derived from colors.Black at 0.4f, and gives content a drag state
 * remembered per visibility scope instead of the live value.
 */
internal class AnimatedUploadContent(
    private val dragState: MutableState<DragState>,
    private val content: Function4<BoxScope, DragState, Composer, Int, Unit>,
) : Function3<t.e_2, Composer, Int, Unit> {
    override fun invoke(
        scope: t.e_2,
        composer: Composer,
        changed: Int,
    ) {
        if (isTraceInProgress()) {
            traceEventStart(
                281677992,
                changed,
                -1,
                "com.linecorp.renvizo.core.ui.component.form.UploadArea.<anonymous>.<anonymous>.<anonymous>.<anonymous> (FormUploadField.kt:624)"
            )
        }
        // This replace group holds the remembered slot. It has to be closed by the endReplaceGroup
        // below before the node is started, or the groups would not nest.
        composer.startReplaceGroup(828973977)
        // composer.changed(scope) stores scope and reports whether it differs from the previous
        // composition, so a new scope forces a fresh capture.
        val changed1 = composer.changed(scope)
        val remembered = composer.rememberedValue()
        // Capture the drag state once per visibility scope
        val value = (if (changed1 || remembered === Composer.Empty) {
            // Example: the first call with scope S1 finds Composer.Empty, reads dragState.value
            // (say NotStarted) and stores it. A later call with S1 after the state changed still
            // yields NotStarted. A call with S2 reads the state again.
            dragState.value.also { composer.updateRememberedValue(it) }
        } else {
            // The cast holds because this group only ever stores dragState.value.
            remembered
        }) as DragState
        composer.endReplaceGroup()
        val colors = Color.Companion
        val modifier = Modifier.fillMaxSize().background(
            color = y1_2.k(colors.Black, 0.4f, 0f, 0f, 0f, 14, null)
        )
        val measurePolicy = h_2.h(
            Alignment.Center,
            false
        )
        val compositeKeyHash = j_2.a(composer, 0)
        val localMap = composer.currentCompositionLocalMap
        val modifier1 = c_2.c(composer, modifier)
        val nodeCompanion = p2.g_2.m0
        val factory = nodeCompanion.a()
        if (composer.applier !is Applier<*>) {
            j_2.c()
        }
        // This opens the node that endNode closes; every property write and the content call
        // happen between the two.
        composer.startReusableNode()
        // On first composition the node is built with factory. On recomposition the existing node
        // is reused and only its properties are updated.
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        val updater = c4_2.a(composer)
        // Each property goes through c4_2.c with a matching setter from nodeCompanion: the measure
        // policy, then the composition locals, then the key hash, then the modifier.
        c4_2.c(updater, measurePolicy, nodeCompanion.e())
        c4_2.c(updater, localMap, nodeCompanion.g())
        val setCompositeKeyHash = nodeCompanion.b()
        // The hash is written only on insert or when it differs from the stored one, so an
        // unchanged hash is not reapplied on recomposition.
        if (updater.inserting || updater.rememberedValue() != compositeKeyHash) {
            updater.updateRememberedValue(compositeKeyHash)
            updater.apply(compositeKeyHash, setCompositeKeyHash)
        }
        c4_2.c(updater, modifier1, nodeCompanion.f())
        val columnScope = androidx.compose.foundation.layout.j_2.a
        // Content is rendered only inside the lambda passed to w_2.a, together with
        // LocalContentColor.d(colors.White).
        w_2.a(
            LocalContentColor.d(colors.White),
            l1.c_2.e(
                939775138,
                true,
                { innerComposer: Composer, changed2: Int ->
                    if ((changed2 and 11) == 2 && innerComposer.skipping) {
                        innerComposer.skipToGroupEnd()
                    } else {
                        if (isTraceInProgress()) {
                            traceEventStart(
                                939775138,
                                changed2,
                                -1,
                                "com.linecorp.renvizo.core.ui.component.form.UploadArea.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (FormUploadField.kt:632)"
                            )
                        }
                        // Content gets the captured value rather than dragState.value, and 0 for
                        // its changed flags.
                        content(columnScope, value, innerComposer, 0)
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                    }
                },
                composer,
                54
            ),
            composer,
            f2_2.i or 48
        )
        // This must come after content so that anything content emits lands inside this node.
        composer.endNode()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}

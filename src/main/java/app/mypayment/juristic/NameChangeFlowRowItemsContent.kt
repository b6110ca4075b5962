/*
 * Uses the same logic as FlowRowItemsContent but is created by NameChangeUploadFieldBody. It fills
 * in the scope's change state, skips when nothing relevant changed and skipping is allowed, and
 * otherwise calls the wrapped content with only the scope bits.
 */
@file:OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)

package app.mypayment.juristic

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.foundation.layout.FlowRowScope

class NameChangeFlowRowItemsContent(
    private val content: Function3<FlowRowScope, Composer, Int, Any?>,
) : Function3<FlowRowScope, Composer, Int, Unit> {
    override fun invoke(
        p1: FlowRowScope,
        p2: Composer,
        p3: Int,
    ) = renderFlowRowItem(p1, p2, p3)

    fun renderFlowRowItem(
        flowRowScope: FlowRowScope,
        composer: Composer,
        changed0: Int,
    ) {
        var changed = changed0
        // With no scope change state from the caller, composer.changed sets 4 when flowRowScope
        // differs from last time and 2 when it is the same.
        if (changed and 0b1110 == 0) {
            changed = changed or if (composer.changed(flowRowScope)) 4 else 2
        }
        // changed 0b0001_0010 matches and can skip, while 0b0001_0100, after a scope change, masks
        // to 0b0001_0000 and composes.
        if (changed and 0b0101_1011 == 0b0001_0010 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    2003440453,
                    changed,
                    -1,
                    "com.linecorp.renvizo.core.ui.component.form.FormUploadField.<anonymous>.<anonymous> (FormUploadField.kt:144)",
                )
            }
            val rowContent = content
            // The mask 0b1110 passes bits 1 to 3 only: 0b0001_0100 becomes 0b0100.
            val contentChanged =
                changed and
                    0b1110
            rowContent.invoke(flowRowScope, composer, contentChanged)

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}

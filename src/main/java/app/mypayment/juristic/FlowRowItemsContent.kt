/*
 * Wraps an item lambda that takes a FlowRowScope. It first records in the change mask whether the
 * scope changed, then skips when that mask and the composer allow it. Otherwise it calls the
 * wrapped content with only the scope bits of the mask.
 */
@file:OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)

package app.mypayment.juristic

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.foundation.layout.FlowRowScope

class FlowRowItemsContent(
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
        // Bits 1 to 3 being 0 means the caller supplied no change state for the scope, so
        // composer.changed decides: 4 if the scope differs, 2 if it matches.
        if (changed and 0b1110 == 0) {
            changed = changed or if (composer.changed(flowRowScope)) 4 else 2
        }
        // For example, 0b0001_0010 masks to 0b0001_0010 and skips when composer.skipping is true,
        // while 0b0001_0100 (scope changed) masks to 0b0001_0000 and composes.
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
            // Only the scope bits are forwarded, so 0b0001_0010 becomes 0b0010 for the content.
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

/*
 * Emits an n0_2.a element sized through j0_2.y with padding, then content. This is the mirror of
 * CoreFieldPaddedContent's order.
 */
package ui.form

import androidx.compose.foundation.layout.j0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import c0.n0_2

internal class CoreFieldPaddedInnerContent(
    private val content: ((Composer, Int) -> Unit)?,
    private val padding: Dp,
) : (Composer, Int) -> Unit {
    override fun invoke(
        p1: Composer,
        p2: Int,
    ) {
        // Runs the body unless the masked flags match the pattern while the composer is skipping.
        if ((p2 and 0b1011) != 0b10 || !p1.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -948221104,
                    p2,
                    -1,
                    "com.linecorp.renvizo.core.ui.component.form.CoreFieldDecoration.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (FormTextField.kt:750)",
                )
            }
            // Both emissions depend on content, so a null content emits neither the padded element
            // nor anything else.
            content?.let {
                n0_2.a(
                    j0_2.y(Modifier, padding),
                    p1,
                    0b0,
                )
                // Content comes after the padded element, the reverse of CoreFieldPaddedContent.
                it.invoke(p1, 0b0)
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            p1.skipToGroupEnd()
        }
    }
}

/*
 * Composable lambda that invokes content when it is non-null. It passes zero change flags and
 * otherwise only brackets the call with trace events.
 */
package ui.form

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal class CoreFieldInnerContent(
    private val content: ((Composer, Int) -> Unit)?,
) : (Composer, Int) -> Unit {
    override fun invoke(
        p1: Composer,
        p2: Int,
    ) {
        // Skips to the group end when the masked flags match the pattern and the composer is
        // skipping.
        if ((p2 and 0b1011) != 0b10 || !p1.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -288484378,
                    p2,
                    -1,
                    "com.linecorp.renvizo.core.ui.component.form.CoreFieldDecoration.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (FormTextField.kt:735)",
                )
            }
            // A null content renders nothing inside this group.
            content?.invoke(p1, 0b0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            p1.skipToGroupEnd()
        }
    }
}

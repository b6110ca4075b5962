/*
 * Places the optional slot in a Box whose top padding comes from cornerRadiusOf(). It is the
 * content lambda that FormFieldBodyContent hands to its Text. A null slot leaves only the skip and
 * trace bookkeeping.
 */
package ui.form

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier

internal class FormFieldPaddedContent(
    val content: ((Composer, Int) -> Unit)?,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips when changed and 11 equals 2 during a skipping pass; changed 6 also skips, since 6
        // and 11 = 2 with bit 2 outside the mask.
        if (changed and 11 != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    399512820,
                    changed,
                    -1,
                    "com.example.app.core.ui.component.form.FormField.<anonymous>.<anonymous>.<anonymous>.<anonymous> (FormTextField.kt:184)"
                )
            }
            // The padded Box is emitted only after this null check, so a missing slot adds no
            // padding.
            if (content != null) {
                composer.call { Box(
                    modifier = Modifier.padding(top = cornerRadiusOf())
                ) {
                    content.invoke(composer, 0)
                } }
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}

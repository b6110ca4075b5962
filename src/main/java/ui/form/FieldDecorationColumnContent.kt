/*
 * Draws the optional content slot inside a Box padded at the top by cornerRadiusOf(), or draws
 * nothing when the slot is null. It is the inner lambda that FieldDecorationBody supplies as its
 * Text content.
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

internal class FieldDecorationColumnContent(
    val content: ((Composer, Int) -> Unit)?,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips only when changed and 11 equals 2 and the composer reports skipping.
        if (changed and 11 != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1985902652,
                    changed,
                    -1,
                    "com.example.app.core.ui.component.form.CoreFieldDecoration.<anonymous>.<anonymous>.<anonymous>.<anonymous> (FormTextField.kt:806)"
                )
            }
            // A null slot still opens and closes the trace section but emits no Box, so no padded
            // space is added.
            if (content != null) {
                composer.call { Box(
                    modifier = Modifier.padding(top = cornerRadiusOf())
                ) {
                    // The slot is called with 0 as its changed flags.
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

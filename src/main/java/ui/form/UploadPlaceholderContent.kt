/*
 * Composable wrapper that calls content with 0 as its changed flags, skipping it when nothing
 * changed and wrapping the call in a trace section.
 */
package ui.form

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.functions.Function2

internal class UploadPlaceholderContent(
    private val content: Function2<Composer, Int, Unit>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // When the changed flags match the skip pattern and the composer is skipping, content is
        // not called.
        if ((changed and 0x0000000B) == 0x00000002 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1115937879,
                    changed,
                    -1,
                    "com.linecorp.renvizo.core.ui.component.form.UploadAreaEmptyPlaceholder.<anonymous>.<anonymous>.<anonymous> (FormUploadField.kt:836)"
                )
            }
            // Content receives 0 as its changed flags regardless of changed.
            content(composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}

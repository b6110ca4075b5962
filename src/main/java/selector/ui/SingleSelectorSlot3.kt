/*
 * Like the other selector slots, calls content with the captured value when not skipped. Here
 * content may be null, and then nothing is emitted.
 */
package selector.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal class SingleSelectorSlot3(
    private val content: ((Any?, Composer, Int) -> Unit)?,
    private val value: Any?,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Example: changed=2 with a skipping composer skips. changed=6 masks to 2 as well, while
        // changed=3 masks to 3 and always composes.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -713968766,
                    changed,
                    -1,
                    "com.linecorp.renvizo.core.ui.layout.SingleSelectorScreen.<anonymous>.<anonymous> (SelectorScreen.kt:401)"
                )
            }
            // A null content still opens and closes the trace section, but composes nothing
            // between them.
            content?.invoke(value, composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}

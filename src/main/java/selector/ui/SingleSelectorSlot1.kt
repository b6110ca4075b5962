/*
 * Composes the stored content with the stored value, inside an optional trace section. The call is
 * skipped when the bits under 0xb equal exactly 2, meaning bit 1 is set and bits 0 and 3 are
 * clear, while the composer is skipping.
 */
package selector.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal class SingleSelectorSlot1(
    private val content: (Any?, Composer, Int) -> Unit,
    private val value: Any?,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1982566784,
                    changed,
                    -1,
                    "com.linecorp.renvizo.core.ui.layout.SingleSelectorScreen.<anonymous>.<anonymous> (SelectorScreen.kt:395)"
                )
            }
            // Zero change flags are passed, so the content must compare value itself to decide on
            // skipping.
            content(value, composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}

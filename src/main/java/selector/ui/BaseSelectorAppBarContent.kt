/*
 * Wraps a column-scoped composable so that it is skipped when the scope is unchanged and the
 * composer allows skipping. Otherwise it calls the wrapped content with only the scope's change
 * bits, inside an optional trace section.
 */
package selector.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import androidx.compose.foundation.layout.ColumnScope

internal class BaseSelectorAppBarContent(
    private val content: (ColumnScope, Composer, Int) -> Unit,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(
        appBar: ColumnScope,
        composer: Composer,
        changed: Int,
    ) {
        // Bits 1-3 (mask 0xe) hold the scope's change state. A zero field means the caller did not
        // know, so the composer is asked: 4 means changed, 2 means the same.
        var dirty = changed
        if ((dirty and 0xe) == 0) {
            dirty = dirty or if (composer.changed(appBar)) 4 else 2
        }
        // The body is skipped only when the bits under 0x5b equal exactly 18 and the composer is
        // skipping. Example: changed=0 with an unchanged scope gives dirty=2, and 2 masked is 2,
        // so the body runs. changed=16 gives dirty=18, so it can skip.
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Trace start and end are both guarded by the same check, so they stay paired for each
            // run of the body.
            if (isTraceInProgress()) {
                traceEventStart(
                    471926089,
                    dirty,
                    -1,
                    "com.linecorp.renvizo.core.ui.layout.BaseSelectorScreen.<anonymous>.<anonymous> (SelectorScreen.kt:448)"
                )
            }
            // Only the scope's three-bit field is forwarded, and every other bit is cleared.
            content(appBar, composer, dirty and 0xe)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}

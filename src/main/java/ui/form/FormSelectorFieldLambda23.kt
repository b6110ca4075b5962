/*
 * Draws the label L1 for slot 23. The BoxScope it receives is never used, so the Text gets no
 * alignment from the box.
 */
package ui.form

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda

internal object FormSelectorFieldLambda23: Lambda<Unit>(3), Function3<BoxScope, Composer, Int, Unit> {
    override
    fun invoke(
            scope: BoxScope,
            composer: Composer,
            changed: Int
    ) {
        // Changed 48 masks to 16, since bit 5 lies outside 0x51, so it may skip. Changed 64 masks
        // to 64 and draws.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(-1895793337, changed, -1, "com.example.renvizo.core.ui.component.form.ComposableSingletons\$FormSelectorFieldKt.lambda-23.<anonymous> (FormSelectorField.kt:215)")
        }
        composer.call { Text(
                text = "L1"
        ) }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}

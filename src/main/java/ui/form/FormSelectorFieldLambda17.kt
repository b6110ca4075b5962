/*
 * Draws the label L4 for slot 17 and ignores the BoxScope it is handed, so the Text is laid out
 * with default settings.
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

internal object FormSelectorFieldLambda17: Lambda<Unit>(3), Function3<BoxScope, Composer, Int, Unit> {
    override
    fun invoke(
            scope: BoxScope,
            composer: Composer,
            changed: Int
    ) {
        // Changed 80 masks to 80 because bit 6 is set, so the Text is drawn. Changed 16 masks to
        // 16 and skips when the composer allows it.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(1449271172, changed, -1, "com.example.renvizo.core.ui.component.form.ComposableSingletons\$FormSelectorFieldKt.lambda-17.<anonymous> (FormSelectorField.kt:202)")
        }
        composer.call { Text(
                text = "L4"
        ) }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}

/*
 * Draws the label L4 for slot 25 and leaves its BoxScope argument unread.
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

internal object FormSelectorFieldLambda25: Lambda<Unit>(3), Function3<BoxScope, Composer, Int, Unit> {
    override
    fun invoke(
            scope: BoxScope,
            composer: Composer,
            changed: Int
    ) {
        // Changed 0 masks to 0, so the Text is drawn even on a skipping composer. Values such as
        // 16 or 18, which mask to 16, allow the skip.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            // The key -2143761531 matches the one slot 25 is built with, which links trace events
            // to this body.
            traceEventStart(-2143761531, changed, -1, "com.example.renvizo.core.ui.component.form.ComposableSingletons\$FormSelectorFieldKt.lambda-25.<anonymous> (FormSelectorField.kt:218)")
        }
        composer.call { Text(
                text = "L4"
        ) }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}

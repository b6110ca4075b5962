/*
 * Shows the label L3 for slot 24, the same text as slot 16, traced under key 1324406223.
 */
package ui.form

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda

internal object FormSelectorFieldLambda24: Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override
    fun invoke(
            composer: Composer,
            changed: Int
    ) {
        // Changed 2 masks to 2 and may skip. Changed 0 masks to 0, so the Text is drawn.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(1324406223, changed, -1, "com.example.renvizo.core.ui.component.form.ComposableSingletons\$FormSelectorFieldKt.lambda-24.<anonymous> (FormSelectorField.kt:217)")
        }
        composer.call { Text(
                text = "L3"
        ) }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}

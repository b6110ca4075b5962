/*
 * Emits a Text reading Select a province for slot 20, with the same string as slots 7 and 11.
 */
package ui.form

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda

internal object FormSelectorFieldLambda20: Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override
    fun invoke(
            composer: Composer,
            changed: Int
    ) {
        // Changed 2 or 6 both mask to 2 and can skip. Changed 8 masks to 8, so the Text is drawn
        // even on a skipping composer.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(710485698, changed, -1, "com.example.renvizo.core.ui.component.form.ComposableSingletons\$FormSelectorFieldKt.lambda-20.<anonymous> (FormSelectorField.kt:212)")
        }
        composer.call { Text(
                text = "Select a province"
        ) }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}

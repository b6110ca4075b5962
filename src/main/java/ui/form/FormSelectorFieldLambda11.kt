/*
 * Shows the fixed text Select a province for slot 11, and its trace events share the key 8551105
 * with that slot.
 */
package ui.form

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda

internal object FormSelectorFieldLambda11: Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override
    fun invoke(
            composer: Composer,
            changed: Int
    ) {
        // A masked value of 2 means unchanged and not forced. Changed 0 gives 0, so the Text is
        // emitted even if the composer could skip.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(8551105, changed, -1, "com.example.renvizo.core.ui.component.form.ComposableSingletons\$FormSelectorFieldKt.lambda-11.<anonymous> (FormSelectorField.kt:195)")
        }
        composer.call { Text(
                text = "Select a province"
        ) }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}

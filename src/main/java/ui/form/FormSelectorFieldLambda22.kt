/*
 * Shows the label L2 for slot 22, the same text as slot 14, traced under key 1572374417.
 */
package ui.form

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda

internal object FormSelectorFieldLambda22: Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override
    fun invoke(
            composer: Composer,
            changed: Int
    ) {
        // Changed 2 masks to 2 and skips when the composer allows it. Changed 9 masks to 9 and
        // draws.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(1572374417, changed, -1, "com.example.renvizo.core.ui.component.form.ComposableSingletons\$FormSelectorFieldKt.lambda-22.<anonymous> (FormSelectorField.kt:216)")
        }
        composer.call { Text(
                text = "L2"
        ) }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}

/*
 * Emits Description goes here! as one Text for slot 8, traced under key -941351682.
 */
package ui.form

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda

internal object FormSelectorFieldLambda8: Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override
    fun invoke(
            composer: Composer,
            changed: Int
    ) {
        // Changed 6 masks to 2 and may skip. Changed 0 masks to 0 and draws.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(-941351682, changed, -1, "com.example.renvizo.core.ui.component.form.ComposableSingletons\$FormSelectorFieldKt.lambda-8.<anonymous> (FormSelectorField.kt:185)")
        }
        composer.call { Text(
                text = "Description goes here!"
        ) }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}

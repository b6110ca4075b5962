/*
 * Emits one Text reading Helper text as the body held in slot 10, and takes nothing beyond the
 * composer and the change mask.
 */
package ui.form

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda

internal object FormSelectorFieldLambda10: Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override
    fun invoke(
            composer: Composer,
            changed: Int
    ) {
        // Skips only if changed masked by 0xb equals 2 and the composer allows skipping. Changed 3
        // gives 3 because the force bit is set, so the Text is drawn.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(-2014948446, changed, -1, "com.example.renvizo.core.ui.component.form.ComposableSingletons\$FormSelectorFieldKt.lambda-10.<anonymous> (FormSelectorField.kt:198)")
        }
        composer.call { Text(
                text = "Helper text"
        ) }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}

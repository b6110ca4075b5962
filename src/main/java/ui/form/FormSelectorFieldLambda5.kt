/*
 * Emits a Text reading Province for slot 5, the same string as slots 9 and 18.
 */
package ui.form

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda

internal object FormSelectorFieldLambda5: Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override
    fun invoke(
            composer: Composer,
            changed: Int
    ) {
        // Changed 2 masks to 2 and skips if allowed. Changed 1 masks to 1 and draws.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(-445415294, changed, -1, "com.example.renvizo.core.ui.component.form.ComposableSingletons\$FormSelectorFieldKt.lambda-5.<anonymous> (FormSelectorField.kt:183)")
        }
        composer.call { Text(
                text = "Province"
        ) }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}

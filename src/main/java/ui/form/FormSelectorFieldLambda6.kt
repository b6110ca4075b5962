/*
 * Emits a Text reading Helper text as the body of slot 6, traced under key 1578084257.
 */
package ui.form

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda

internal object FormSelectorFieldLambda6: Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override
    fun invoke(
            composer: Composer,
            changed: Int
    ) {
        // Changed 10 masks to 10, not 2, so the Text is drawn whatever composer.skipping says.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(1578084257, changed, -1, "com.example.renvizo.core.ui.component.form.ComposableSingletons\$FormSelectorFieldKt.lambda-6.<anonymous> (FormSelectorField.kt:186)")
        }
        composer.call { Text(
                text = "Helper text"
        ) }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}

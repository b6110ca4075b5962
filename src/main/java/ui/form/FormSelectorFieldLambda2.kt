/*
 * Emits a Text reading Country as the body of slot 2, traced under key 44564235.
 */
package ui.form

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda

internal object FormSelectorFieldLambda2: Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override
    fun invoke(
            composer: Composer,
            changed: Int
    ) {
        // Changed 14 masks to 10 because bit 3 is set, so the Text is drawn. Changed 4 masks to 0
        // and is drawn as well.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(44564235, changed, -1, "com.example.renvizo.core.ui.component.form.ComposableSingletons\$FormSelectorFieldKt.lambda-2.<anonymous> (FormSelectorField.kt:173)")
        }
        composer.call { Text(
                text = "Country"
        ) }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}

/*
 * Shows the label L3 as the body of slot 16, with tracing keyed 622471630.
 */
package ui.form

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda

internal object FormSelectorFieldLambda16: Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override
    fun invoke(
            composer: Composer,
            changed: Int
    ) {
        // Changed 11 masks to 11, which fails the test, so the Text is drawn. Changed 2 passes and
        // skips only if composer.skipping is true.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(622471630, changed, -1, "com.example.renvizo.core.ui.component.form.ComposableSingletons\$FormSelectorFieldKt.lambda-16.<anonymous> (FormSelectorField.kt:201)")
        }
        composer.call { Text(
                text = "L3"
        ) }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}

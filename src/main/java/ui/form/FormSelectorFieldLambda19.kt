/*
 * Emits a Text reading Helper text for slot 19, using the same string as slots 3, 6 and 10.
 */
package ui.form

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda

internal object FormSelectorFieldLambda19: Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override
    fun invoke(
            composer: Composer,
            changed: Int
    ) {
        // Changed 10 masks to 10, not 2, so the body runs. Only values whose bits 0, 1 and 3 read
        // 0, 1 and 0 can skip.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(-1313013853, changed, -1, "com.example.renvizo.core.ui.component.form.ComposableSingletons\$FormSelectorFieldKt.lambda-19.<anonymous> (FormSelectorField.kt:214)")
        }
        composer.call { Text(
                text = "Helper text"
        ) }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}

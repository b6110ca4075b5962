/*
 * Emits a Text reading Helper text as the body of slot 3, traced under key 806445546.
 */
package ui.form

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda

internal object FormSelectorFieldLambda3: Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override
    fun invoke(
            composer: Composer,
            changed: Int
    ) {
        // Changed 2 masks to 2 and can skip. Changed 3 masks to 3 because bit 0 forces a redraw.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(806445546, changed, -1, "com.example.renvizo.core.ui.component.form.ComposableSingletons\$FormSelectorFieldKt.lambda-3.<anonymous> (FormSelectorField.kt:175)")
        }
        composer.call { Text(
                text = "Helper text"
        ) }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}

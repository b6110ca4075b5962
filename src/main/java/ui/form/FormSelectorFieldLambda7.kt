/*
 * Emits a Text reading Select a province for slot 7, traced under key -693383488.
 */
package ui.form

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda

internal object FormSelectorFieldLambda7: Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override
    fun invoke(
            composer: Composer,
            changed: Int
    ) {
        // Changed 2 masks to 2 and may skip. Changed 3 masks to 3, so the force bit makes it draw.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(-693383488, changed, -1, "com.example.renvizo.core.ui.component.form.ComposableSingletons\$FormSelectorFieldKt.lambda-7.<anonymous> (FormSelectorField.kt:184)")
        }
        composer.call { Text(
                text = "Select a province"
        ) }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}

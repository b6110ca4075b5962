/*
 * Emits Description goes here! as a single Text for slot 4, traced under key -1202877817.
 */
package ui.form

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda

internal object FormSelectorFieldLambda4: Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override
    fun invoke(
            composer: Composer,
            changed: Int
    ) {
        // Changed 6 masks to 2 and can skip. Changed 15 masks to 11, so the Text is drawn.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(-1202877817, changed, -1, "com.example.renvizo.core.ui.component.form.ComposableSingletons\$FormSelectorFieldKt.lambda-4.<anonymous> (FormSelectorField.kt:174)")
        }
        composer.call { Text(
                text = "Description goes here!"
        ) }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}

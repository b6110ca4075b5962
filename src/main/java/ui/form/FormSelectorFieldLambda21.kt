/*
 * Emits Description goes here! as one Text for slot 21, traced under key 462517504.
 */
package ui.form

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda

internal object FormSelectorFieldLambda21: Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override
    fun invoke(
            composer: Composer,
            changed: Int
    ) {
        // The skip needs the masked value to be exactly 2. Changed 3 gives 3, so the force bit
        // always leads to the Text being drawn.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(462517504, changed, -1, "com.example.renvizo.core.ui.component.form.ComposableSingletons\$FormSelectorFieldKt.lambda-21.<anonymous> (FormSelectorField.kt:213)")
        }
        composer.call { Text(
                text = "Description goes here!"
        ) }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}

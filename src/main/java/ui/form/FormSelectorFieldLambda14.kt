/*
 * Puts the label L2 on screen through one Text call, as the body stored in slot 14 under key
 * 870439824.
 */
package ui.form

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda

internal object FormSelectorFieldLambda14: Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override
    fun invoke(
            composer: Composer,
            changed: Int
    ) {
        // skipToGroupEnd followed by return keeps the group's previous content. Changed 2 skips,
        // while changed 1 sets the force bit and draws.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(870439824, changed, -1, "com.example.renvizo.core.ui.component.form.ComposableSingletons\$FormSelectorFieldKt.lambda-14.<anonymous> (FormSelectorField.kt:200)")
        }
        composer.call { Text(
                text = "L2"
        ) }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}

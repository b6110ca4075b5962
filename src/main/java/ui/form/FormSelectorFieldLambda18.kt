/*
 * Emits a Text reading Province as the body stored in slot 18, traced under key 958453892.
 */
package ui.form

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda

internal object FormSelectorFieldLambda18: Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override
    fun invoke(
            composer: Composer,
            changed: Int
    ) {
        // Both conditions are needed: changed 2 passes the mask, but if composer.skipping is false
        // the Text is still emitted.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(958453892, changed, -1, "com.example.renvizo.core.ui.component.form.ComposableSingletons\$FormSelectorFieldKt.lambda-18.<anonymous> (FormSelectorField.kt:211)")
        }
        composer.call { Text(
                text = "Province"
        ) }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}

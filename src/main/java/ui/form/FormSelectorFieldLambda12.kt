/*
 * Shows the fixed text Error text for slot 12, taking a leading scope value that the body never
 * reads.
 */
package ui.form

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda

internal object FormSelectorFieldLambda12: Lambda<Unit>(3), Function3<t.e_2, Composer, Int, Unit> {
    override
    fun invoke(
            scope: t.e_2,
            composer: Composer,
            changed: Int
    ) {
        // No skip test comes first, so every invocation reaches the Text call whatever changed
        // holds. Only the tracing depends on isTraceInProgress.
        if (isTraceInProgress()) {
            traceEventStart(-994876465, changed, -1, "com.example.renvizo.core.ui.component.form.ComposableSingletons\$FormSelectorFieldKt.lambda-12.<anonymous> (FormSelectorField.kt:197)")
        }
        composer.call { Text(
                text = "Error text"
        ) }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}

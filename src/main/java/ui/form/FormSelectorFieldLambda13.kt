/*
 * Renders Description goes here! as a lone Text for slot 13, traced under key -239417089 when
 * tracing is active.
 */
package ui.form

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda

internal object FormSelectorFieldLambda13: Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override
    fun invoke(
            composer: Composer,
            changed: Int
    ) {
        // With changed 6, masking by 0xb gives 2, so a skipping composer jumps to the group end.
        // With changed 7 the result is 3 and the Text is drawn.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(-239417089, changed, -1, "com.example.renvizo.core.ui.component.form.ComposableSingletons\$FormSelectorFieldKt.lambda-13.<anonymous> (FormSelectorField.kt:196)")
        }
        composer.call { Text(
                text = "Description goes here!"
        ) }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}

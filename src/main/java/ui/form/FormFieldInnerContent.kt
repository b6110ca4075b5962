/*
 * Invokes the optional content slot directly, adding no layout or styling, inside the usual skip
 * check and trace bracket. FormFieldOuterContent supplies it as the content of a styled Text.
 */
package ui.form

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal class FormFieldInnerContent(
    val content: ((Composer, Int) -> Unit)?,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 11 != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1497378529,
                    changed,
                    -1,
                    "com.example.app.core.ui.component.form.FormField.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (FormTextField.kt:138)"
                )
            }
            // A null slot emits nothing; a present slot is called with changed 0.
            content?.invoke(composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}

/*
 * Adapts a plain composable content lambda to a three-argument form that also takes a
 * FieldDecorationScope, then calls the content with changed 0 when not skipped.
 */
package ui.form

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import decoration.FieldDecorationScope

internal class FormTextFieldDecorationContent(
    val content: (Composer, Int) -> Unit,
) : (FieldDecorationScope, Composer, Int) -> Unit {
    override fun invoke(scope: FieldDecorationScope, composer: Composer, changed: Int) {
        // Uses mask 81 with expected value 16, not the 11 and 2 of the two-argument classes;
        // changed 16 while skipping skips, while changed 17 (17 and 81 = 17) runs.
        if (changed and 81 != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    2003039462,
                    changed,
                    -1,
                    "com.example.app.core.ui.component.form.FormTextField.<no name provided>.Decoration.<anonymous> (FormTextField.kt:541)"
                )
            }
            content.invoke(composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}

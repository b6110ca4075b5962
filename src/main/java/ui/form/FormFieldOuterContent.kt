/*
 * Wraps the optional slot in a Text styled with the result of contentColor() on the theme
 * typography, and delegates drawing to FormFieldInnerContent. The skip check, trace bracket and
 * remembered lambda follow the same pattern as the sibling classes. FormFieldInnerContent is
 * handed to Text only when this body is not skipped.
 */
package ui.form

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.compose.internal.ComposableLambdas
import theme.AppTheme
import theme.Text

internal class FormFieldOuterContent(
    val content: ((Composer, Int) -> Unit)?,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 11 != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -605447632,
                    changed,
                    -1,
                    "com.example.app.core.ui.component.form.FormField.<anonymous>.<anonymous>.<anonymous>.<anonymous> (FormTextField.kt:137)"
                )
            }
            // Unlike the description and error variants, the style comes straight from
            // contentColor(), with no further copy.
            Text(
                style = AppTheme.typographyAt(composer, AppTheme.stable).contentColor(),
                text = ComposableLambdas.rememberComposableLambda(
                    1497378529,
                    true,
                    FormFieldInnerContent(content),
                    composer,
                    54
                ),
                composer,
                48
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}

/*
 * Emits a description-styled Text whose content lambda is FormFieldTrailingInnerContent, which
 * calls the optional slot directly. It differs from FormFieldBodyContent only in that inner class,
 * so here the slot is not placed in a padded Box.
 */
package ui.form

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.compose.internal.ComposableLambdas
import app.ui.formFieldDescriptionStyle
import theme.AppTheme
import theme.Text

internal class FormFieldTrailingContent(
    val content: ((Composer, Int) -> Unit)?,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The Text is skipped only when changed and 11 equals 2 and the composer is skipping;
        // otherwise it is emitted.
        if (changed and 11 != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -554218649,
                    changed,
                    -1,
                    "com.example.app.core.ui.component.form.FormField.<anonymous>.<anonymous>.<anonymous>.<anonymous> (FormTextField.kt:144)"
                )
            }
            Text(
                style = formFieldDescriptionStyle(AppTheme.typographyAt(composer, AppTheme.stable)),
                text = ComposableLambdas.rememberComposableLambda(
                    1627092952,
                    true,
                    FormFieldTrailingInnerContent(content),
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

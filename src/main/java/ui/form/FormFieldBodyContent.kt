/*
 * Emits a description-styled Text whose content lambda is FormFieldPaddedContent wrapping the
 * optional slot. Control passes from this invoke through rememberComposableLambda to
 * FormFieldPaddedContent, which holds the null check and the top padding.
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

internal class FormFieldBodyContent(
    val content: ((Composer, Int) -> Unit)?,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // With changed 2 and a skipping composer, the group is skipped; any other masked value,
        // such as 10 (10 and 11 = 10), redraws.
        if (changed and 11 != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    798997187,
                    changed,
                    -1,
                    "com.example.app.core.ui.component.form.FormField.<anonymous>.<anonymous>.<anonymous> (FormTextField.kt:183)"
                )
            }
            // The key given to rememberComposableLambda is the same number FormFieldPaddedContent
            // uses for its trace section.
            Text(
                style = formFieldDescriptionStyle(AppTheme.typographyAt(composer, AppTheme.stable)),
                text = ComposableLambdas.rememberComposableLambda(
                    399512820,
                    true,
                    FormFieldPaddedContent(content),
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

/*
 * Renders a description-styled Text and hands its content to FieldDecorationColumnContent, passing
 * the optional content slot down unchanged. Each call checks the changed flags and the skip state
 * first. When a trace is active, the work is bracketed by a trace section; otherwise the call
 * jumps to the end of the group.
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

internal class FieldDecorationBody(
    val content: ((Composer, Int) -> Unit)?,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The body runs unless changed masked with 11 equals 2 while the composer is skipping;
        // changed 2 while skipping skips, while changed 3 gives 3 and 11 = 3 and recomposes.
        if (changed and 11 != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1975747059,
                    changed,
                    -1,
                    "com.example.app.core.ui.component.form.CoreFieldDecoration.<anonymous>.<anonymous>.<anonymous> (FormTextField.kt:805)"
                )
            }
            Text(
                style = formFieldDescriptionStyle(AppTheme.typographyAt(composer, AppTheme.stable)),
                text = ComposableLambdas.rememberComposableLambda(
                    1985902652,
                    true,
                    FieldDecorationColumnContent(content),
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

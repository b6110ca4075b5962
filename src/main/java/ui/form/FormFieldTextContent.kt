/*
 * Shows an error-styled Text, recolored with LocalContentColor, whose inner content is
 * FormFieldScopeContent. That class runs the scoped lambda against the stored
 * BannerVisibilityScope. Both constructor values pass straight through to it, and it invokes the
 * content with the scope as receiver.
 */
package ui.form

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.compose.internal.ComposableLambdas
import app.ui.errorMessageStyle
import theme.AppTheme
import theme.LocalContentColor
import theme.Text
import threadSearchDao.BannerVisibilityScope

internal class FormFieldTextContent(
    val content: BannerVisibilityScope.(Composer, Int) -> Unit,
    val scope: BannerVisibilityScope,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // When changed is 2 and the composer is skipping, the Text is not rebuilt; changed 0 (0
        // and 11 = 0) rebuilds it.
        if (changed and 11 != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    957020102,
                    changed,
                    -1,
                    "com.example.app.core.ui.component.form.FormField.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (FormTextField.kt:168)"
                )
            }
            // LocalContentColor is read here, so the color follows whichever provider encloses
            // this Text, while copy keeps the rest of the error style.
            Text(
                style = errorMessageStyle(AppTheme.typographyAt(composer, AppTheme.stable)).copy(color = composer.consume(LocalContentColor)),
                text = ComposableLambdas.rememberComposableLambda(
                    1290782071,
                    true,
                    FormFieldScopeContent(content, scope),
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

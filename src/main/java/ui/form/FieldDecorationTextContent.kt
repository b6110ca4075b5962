/*
 * Renders an error-message-styled Text recolored with the current LocalContentColor. Its inner
 * content comes from CoreFieldSlotContent, built from the scoped content lambda and its
 * BannerVisibilityScope. Both constructor values pass through unchanged, so this class only sets
 * the style and handles the skip and trace bookkeeping.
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

internal class FieldDecorationTextContent(
    val content: BannerVisibilityScope.(Composer, Int) -> Unit,
    val scope: BannerVisibilityScope,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Skipping happens only when changed and 11 equals 2 and the composer is skipping; any
        // other masked value, such as 0, emits the Text again.
        if (changed and 11 != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -412841942,
                    changed,
                    -1,
                    "com.example.app.core.ui.component.form.CoreFieldDecoration.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (FormTextField.kt:790)"
                )
            }
            // The copy keeps every other field of the error style but takes the color from
            // LocalContentColor read at this point, so an enclosing provider decides the tint.
            Text(
                style = errorMessageStyle(AppTheme.typographyAt(composer, AppTheme.stable)).copy(color = composer.consume(LocalContentColor)),
                text = ComposableLambdas.rememberComposableLambda(
                    -271294759,
                    true,
                    CoreFieldSlotContent(content, scope),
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

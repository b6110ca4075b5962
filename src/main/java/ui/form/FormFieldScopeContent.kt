/*
 * Calls the scoped content lambda with its BannerVisibilityScope as receiver, adding nothing
 * beyond the skip check and trace bracket. FormFieldTextContent builds it as the content of its
 * error-styled Text.
 */
package ui.form

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import threadSearchDao.BannerVisibilityScope

internal class FormFieldScopeContent(
    val content: BannerVisibilityScope.(Composer, Int) -> Unit,
    val scope: BannerVisibilityScope,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 11 != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1290782071,
                    changed,
                    -1,
                    "com.example.app.core.ui.component.form.FormField.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (FormTextField.kt:174)"
                )
            }
            // Unlike the plain slot lambdas, which pass changed 0, this call passes 8 as the
            // changed flags.
            scope.content(composer, 8)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}

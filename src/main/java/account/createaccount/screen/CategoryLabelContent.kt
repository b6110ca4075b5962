/*
 * Builds a required-field label from the category string resource followed by a colored asterisk,
 * and renders it with Text as a composable lambda that takes the composer and change flags.
 */
package account.createaccount.screen

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.resources2.StyleIds
import app.ui.AppColors
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.text.AnnotatedString
import text.SpanStyle
import widgets.Text

// Category label followed by a colored "*" that marks the field as required.
internal class CategoryLabelContent(
    private val context: Context
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The body is skipped only when the change-flag test passes and the composer reports it
        // may skip; otherwise the label string is rebuilt and drawn again.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Trace start and end are guarded by the same isTraceInProgress check, so they stay
            // paired.
            if (isTraceInProgress()) traceEventStart(-537501704, changed, -1, "com.linecorp.renvizo.account.createaccount.presentation.screen.CreateAccountFormScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CreateAccountFormScreen.kt:662)")
            val annotatedString = AnnotatedString.Builder().run {
                append(context.getString(StyleIds.categoryLabel))
                val index = pushStyle(SpanStyle(AppColors.paletteColor35))
                try {
                    append("*")
                } finally {
                    // Popping in finally closes the colored span even if the append throws, so the
                    // color covers only the asterisk; a label "Category" becomes "Category*" with
                    // only "*" tinted.
                    pop(index)
                }
                toAnnotatedString()
            }
            Text(annotatedString, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, null, null, composer, 0, 0, 524286)
            if (isTraceInProgress()) traceEventEnd()
        }
    }
}

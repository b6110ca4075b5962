/*
 * Builds a required-field label from the info string resource, adds a colored asterisk, then
 * places an icon button inline after it. The annotated string reserves a slot with the id "info",
 * and the inlineContent map supplies a 24 by 24 placeholder and a composable for that id, which
 * Text draws in the slot. Tapping the button launches a coroutine in the held scope that calls
 * show on the sheet state.
 */
package account.createaccount.screen

import android.content.Context
import androidx.compose.foundation.layout.d0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import app.compose.internal.ComposableLambdas
import app.resources2.StyleIds
import app.ui.AppColors
import inlinecontent.InlineContent
import inlinecontent.appendInlineContent
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.ui.text.AnnotatedString
import text.Placeholder
import text.PlaceholderAlignment
import text.SpanStyle
import unit.Dimensions
import unit.TextUnits
import widgets.IconButton
import widgets.InfoSheetState
import widgets.Text

// Required-field label with an inline "info" button that shows the sheet state when tapped.
internal class InfoButtonContent(
    private val context: Context,
    private val scope: CoroutineScope,
    private val state: InfoSheetState
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skipped only when the change-flag test passes and the composer may skip; otherwise the
        // label and its inline button are rebuilt.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) traceEventStart(-1229496945, changed, -1, "com.linecorp.renvizo.account.createaccount.presentation.screen.CreateAccountFormScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CreateAccountFormScreen.kt:576)")
            val annotatedString = AnnotatedString.Builder().run {
                append(context.getString(StyleIds.infoLabel))
                val index = pushStyle(SpanStyle(AppColors.paletteColor35))
                try {
                    append("*")
                } finally {
                    // Popping in finally ends the colored span before the inline slot is appended,
                    // so only the "*" is tinted and the icon slot is outside the style.
                    pop(index)
                }
                // This id must match the key used in the inlineContent map below so Text can pair
                // the slot with its composable.
                appendInlineContent("info")
                toAnnotatedString()
            }
            // The inner body runs unless its own flag test passes and the composer may skip,
            // mirroring the outer check; its trace calls are paired the same way.
            val inlineContent = mapOf("info" to InlineContent(Placeholder(TextUnits.of(24), TextUnits.of(24), PlaceholderAlignment.iconAlignment), ComposableLambdas.rememberComposableLambda(-1155569297, true, { str: String, it: Composer, i3: Int ->
                if ((i3 and 81) != 16 || !it.skipping) {
                    if (isTraceInProgress()) traceEventStart(-1155569297, i3, -1, "com.linecorp.renvizo.account.createaccount.presentation.screen.CreateAccountFormScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CreateAccountFormScreen.kt:592)")
                    // Launching in the held scope lets the click handler return at once instead of
                    // waiting for show to finish.
                    IconButton({ scope.launch { state.show() } }, d0_2.m(Modifier, Dimensions.of(4.0f), 0.0f, 0.0f, 0.0f, 14, null), false, null, ComposableSingletons.iconButtonContent, it, 24624, 12)
                    if (isTraceInProgress()) traceEventEnd()
                } else {
                    it.skipToGroupEnd()
                }
            }, composer, 54)))
            // Passing inlineContent here is what fills the "info" slot with the button; without it
            // only the label and asterisk would appear.
            Text(annotatedString, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, inlineContent, null, null, null, composer, 0, 0, 491518)
            if (isTraceInProgress()) traceEventEnd()
        }
    }
}

/*
 * Draws a sub-district suggestion's autocompleteName with 12 dp padding. It colours the part that
 * findSubDistrictNameRange locates for the sub-district now typed in the form. The form is read
 * from the shared State through unwrapEditState inside composer.call, so each draw uses the
 * current typed text.
 */
package shopinfo.editor

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.call
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.linecorp.renvizo.core.model.ThailandAddress
import app.shopinfo.ShopInfoForm
import kotlin.jvm.internal.Lambda
import material.Text
import text.ClipboardPayload
import text.SpanStyle
import app.ui.AppColors

internal class HighlightedSubDistrictText(private val item: ThailandAddress, private val state: State<ShopInfoForm>) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-634886297, changed, -1, "com.linecorp.renvizo.feature.settings.account.shopinfo.screen.ShopInfoEditorScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ShopInfoEditorScreen.kt:452)")
            }
            // The padding is passed to Text as its modifier, which puts 12 dp around the
            // suggestion text.
            val modifier = Modifier.padding(12.dp)
            val builder = ClipboardPayload.Builder()
            builder.append(item.autocompleteName)
            // Highlight the part of the suggestion that matches the typed sub-district
            val iFindSubDistrictNameRange = item.findSubDistrictNameRange(composer.call { ShopInfoEditorScreen.unwrapEditState(state) }.subDistrict)
            // A negative index means the typed text was not found, so the name is drawn without
            // any highlight.
            if (iFindSubDistrictNameRange >= 0) {
                // The span starts at the found index and covers the typed text's length. For
                // example, typed text of four characters found at index 0 colours indices 0 up to
                // 4 in palette colour 1. An empty typed value gives a zero-length span.
                builder.addStyle(SpanStyle(AppColors.paletteColor1), iFindSubDistrictNameRange, composer.call { ShopInfoEditorScreen.unwrapEditState(state) }.subDistrict.length + iFindSubDistrictNameRange)
            }
            // Only the annotated string and the padding modifier are supplied here.
            Text(builder.toAnnotatedString(), modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, null, null, composer, 48, 0, 524284)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}

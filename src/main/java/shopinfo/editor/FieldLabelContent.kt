/*
 * Draws a field label made of the fieldLabel resource string followed by a single asterisk in
 * palette colour 35. The label is built as styled text and shown with Text, and the only input is
 * the Context captured at construction.
 */
package shopinfo.editor

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.shop.info.ShopInfoEditorStrings
import kotlin.jvm.internal.Lambda
import material.Text
import text.ClipboardPayload
import text.SpanStyle
import app.ui.AppColors

internal class FieldLabelContent(private val context: Context) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Drawing is skipped only when the changed bits under mask 0xb equal 2 and the composer
        // allows skipping. Otherwise the whole label is rebuilt.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-2028031649, changed, -1, "com.linecorp.renvizo.feature.settings.account.shopinfo.screen.ShopInfoEditorScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ShopInfoEditorScreen.kt:358)")
            }
            // A fresh builder is made on each pass, so styles from an earlier draw never carry
            // over.
            val builder = ClipboardPayload.Builder()
            builder.append(context.getString(ShopInfoEditorStrings.fieldLabel))
            // The coloured asterisk marks the field as required
            val shrink = builder.pushStyle(SpanStyle(AppColors.paletteColor35))
            // Popping in finally ends the pushed style right after the asterisk, so the label
            // string keeps its plain style and the style stack is restored even if append throws.
            try {
                builder.append("*")
            } finally {
                builder.pop(shrink)
            }
            // Text gets the finished annotated string and no modifier.
            Text(builder.toAnnotatedString(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, null, null, composer, 0, 0, 524286)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}

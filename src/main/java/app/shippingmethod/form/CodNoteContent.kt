/*
 * Composable slot that renders the cash-on-delivery note label followed by an asterisk in the
 * required-mark color. It builds an annotated string from the string resource each time it runs
 * and hands it to Text through the composer. A skip check and optional tracing surround the body.
 */
package app.shippingmethod.form

import android.content.Context
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.call
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import geolocation.picker.ShippingFormStrings
import theme.AppColorsKt

internal class CodNoteContent(
    private val context: Context,
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(
        `$composer`: Composer,
        `$changed`: Int,
    ) {
        // Skips when the flags show no change and the composer allows skipping.
        if ((`$changed` and 0xb) == 2 && `$composer`.skipping) {
            `$composer`.skipToGroupEnd()
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    1553852563,
                    `$changed`,
                    -1,
                    "com.linecorp.renvizo.feature.settings.shop.shipping_method.screen.ShippingMethodFormCreateScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ShippingMethodFormCreateScreen.kt:566)",
                )
            }
            val context = context
            // Label followed by a colored asterisk.
            val builder = AnnotatedString.Builder()
            val string = context.getString(ShippingFormStrings.codNoteLabel)
            builder.append(string)
            // pushStyle returns the index that pop needs. The finally block pops it even if append
            // throws, so the color covers only the asterisk.
            val styleIndex = builder.pushStyle(SpanStyle(color = AppColorsKt.getRequiredMarkColor()))
            try {
                builder.append("*")
            } finally {
                builder.pop(styleIndex)
            }
            `$composer`.call { Text(builder.toAnnotatedString()) }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        }
    }
}

/*
 * Draws the error dialog's subtitle as Text. The string comes from errorMessageOf, which is given
 * the optional error code and the resolved error subtitle resource. The content is skipped when
 * its change bits show no change and the composer is skipping.
 */
package app.shippingmethod.form

import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.resources.ResourceResolver
import app.compose.material.Text
import geolocation.picker.ShippingFormStrings
import geolocation.picker.errorMessageOf

internal class ShippingSubtitleContent(
    private val errorCode: String?
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, `$changed`: Int) {
        // With `$changed` = 2, 2 and 0xb gives 2, so a skipping composer keeps the last subtitle;
        // other values redraw it.
        if (`$changed` and 0xb != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -116630800,
                    `$changed`,
                    -1,
                    "com.linecorp.renvizo.feature.settings.shop.shipping_method.screen.ShippingMethodScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ShippingMethodScreen.kt:364)"
                )
            }
            // Passes null where ShippingTitleContent passes "_title", with the same error code and
            // the resolved subtitle string as the last string argument. Every Text styling
            // argument after the string is null, zero or false.
            Text(
                composer.call { errorMessageOf(
                    null,
                    null,
                    errorCode,
                    ResourceResolver.resolve(ShippingFormStrings.errorSubtitle, composer, 0),
                    composer,
                    0,
                    3
                ) },
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                0,
                0,
                0x1fffe
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}

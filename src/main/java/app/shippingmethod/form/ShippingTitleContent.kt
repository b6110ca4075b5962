/*
 * Draws the error dialog's title as Text. Its string comes from errorMessageOf, given the optional
 * error code, the string "_title" and the resolved error title resource. It is skipped when the
 * change bits show no change and the composer is skipping. ShippingSubtitleContent follows the
 * same pattern for the subtitle.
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

internal class ShippingTitleContent(
    private val errorCode: String?
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, `$changed`: Int) {
        if (`$changed` and 0xb != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    860125615,
                    `$changed`,
                    -1,
                    "com.linecorp.renvizo.feature.settings.shop.shipping_method.screen.ShippingMethodScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ShippingMethodScreen.kt:355)"
                )
            }
            // Resolved before the composer.call block, so this lookup runs first and its result is
            // what errorMessageOf receives.
            val defaultTitle = ResourceResolver.resolve(ShippingFormStrings.errorTitle, composer, 0)
            // The "_title" argument is the one difference from the subtitle's call, which passes
            // null in that place.
            Text(
                composer.call { errorMessageOf(
                    null,
                    "_title",
                    errorCode,
                    defaultTitle,
                    composer,
                    48,
                    1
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

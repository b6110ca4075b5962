/*
 * Fills the pending-onboarding popup. PendingDialogContent gets the default popup title from
 * string resources, no description, and SourcePopupOkAction as the OK handler. That handler logs
 * the tap with the source screen and closes the dialog. The content is skipped when its change
 * bits show no change and the composer is skipping.
 */
package app.shippingmethod.form

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.analytics.AnalyticsTracker
import app.resources.ResourceResolver
import geolocation.picker.ShippingFormStrings
import mypayment.dialog.PendingDialogContent
import navigation.AppNavController

internal class PopupTitleContent(
    private val tracker: AnalyticsTracker?,
    private val sourceScreen: String?,
    private val navController: AppNavController
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, `$changed`: Int) {
        // With `$changed` = 2, 2 and 0xb gives 2, so a skipping composer leaves the popup as it
        // was; other values recompose it.
        if (`$changed` and 0xb != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    67816036,
                    `$changed`,
                    -1,
                    "com.linecorp.renvizo.feature.settings.shop.shipping_method.screen.ShippingMethodScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ShippingMethodScreen.kt:393)"
                )
            }
            // The title is always the default one here, whatever the source screen is.
            PendingDialogContent(
                title = ResourceResolver.resolve(ShippingFormStrings.defaultPopupTitle, composer, 0),
                description = null,
                onOkClick = SourcePopupOkAction(
                    tracker,
                    sourceScreen,
                    navController
                ),
                composer,
                0,
                0x2
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}

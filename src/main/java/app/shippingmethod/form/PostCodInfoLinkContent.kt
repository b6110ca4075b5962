/*
 * Inline content drawn in place of the "info" placeholder in the cash-on-delivery label: an icon
 * button with a small start padding that runs PostCodInfoAction on tap. Its first argument
 * receives the placeholder's alternate text, which the body does not use. The body follows the
 * composer's skip check, with optional tracing around it.
 */
package app.shippingmethod.form

import analytics.AnalyticsTracker
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.call
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

internal class PostCodInfoLinkContent(
    private val tracker: AnalyticsTracker?,
    private val navController: NavController,
) : Function3<String, Composer, Int, Unit> {
    override operator fun invoke(
        `it`: String,
        `$composer`: Composer,
        `$changed`: Int,
    ) {
        // Skips when the flags show no change and the composer allows skipping.
        if ((`$changed` and 0x51) == 16 && `$composer`.skipping) {
            `$composer`.skipToGroupEnd()
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    -2045542016,
                    `$changed`,
                    -1,
                    "com.linecorp.renvizo.feature.settings.shop.shipping_method.screen.ShippingMethodFormCreateScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ShippingMethodFormCreateScreen.kt:491)",
                )
            }
            `$composer`.call {
                // The 4 dp start padding keeps the icon from touching the label text that comes
                // before it.
                IconButton(PostCodInfoAction(tracker, navController), Modifier.padding(start = 4.dp), content = ShippingFormComposables.codInfoIcon)
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        }
    }
}

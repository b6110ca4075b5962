/*
 * Content slot shown inside a banner visibility scope. It draws the auto-tracking banner and
 * passes it a LearnMoreAction, so a tap is logged and opens the learn-more page. There is no skip
 * check, so the body runs on every call, wrapped in an optional trace section.
 */
package app.shippingmethod.form

import analytics.AnalyticsTracker
import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import shipping.method.ui.ThaiPostApiBannerKt
import visibility.VisibleOn

internal class BannerContent(
    private val tracker: AnalyticsTracker?,
    private val context: Context,
) : Function3<VisibleOn, Composer, Int, Unit> {
    override operator fun invoke(
        `$this$BannerVisibility`: VisibleOn,
        `$composer`: Composer,
        `$changed`: Int,
    ) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                2144723049,
                `$changed`,
                -1,
                "com.linecorp.renvizo.feature.settings.shop.shipping_method.screen.ShippingMethodFormCreateScreen.<anonymous>.<anonymous>.<anonymous> (ShippingMethodFormCreateScreen.kt:324)",
            )
        }
        // A new LearnMoreAction is created each time this body runs.
        ThaiPostApiBannerKt.ThaiPostApiAutoTrackingBanner(
            null,
            LearnMoreAction(tracker, context),
            `$composer`,
            0,
            1,
        )
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
        }
    }
}

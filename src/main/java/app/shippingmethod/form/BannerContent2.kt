/*
 * Composable content for an animated-visibility slot that draws the thaiPostApiDisabledBanner and
 * connects its learn-more action to OnLearnMoreClick, which records an analytics click and opens
 * the learn-more URL. Trace start and end events surround the banner only while a trace is
 * running.
 */
package app.shippingmethod.form

import analytics.AnalyticsTracker
import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.functions.Function3
import shipping.method.ui.thaiPostApiDisabledBanner

class BannerContent2(
    private val tracker: AnalyticsTracker?,
    private val context: Context,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(bannerVisibilityScope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        if (isTraceInProgress()) {
            traceEventStart(-1650428816, changed, -1, "com.linecorp.renvizo.feature.settings.shop.shipping_method.screen.ShippingMethodFormEditScreen.<anonymous>.<anonymous>.<anonymous> (ShippingMethodFormEditScreen.kt:345)")
        }
        // A new OnLearnMoreClick is built on each invocation from the captured tracker and
        // context. A null tracker only suppresses the analytics event, not the link.
        thaiPostApiDisabledBanner(
            modifier = null,
            onClickLearnMore = OnLearnMoreClick(tracker = this.tracker, context = this.context),
            composer = composer,
            i = 0,
            value = 1,
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}

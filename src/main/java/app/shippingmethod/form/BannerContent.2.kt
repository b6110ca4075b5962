package app.shippingmethod.form

import analytics.AnalyticsTracker
import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import autotracking.thaiPostApiAutoTrackingBanner

/** 自動追跡バナー */
internal class BannerContent(
    private val analyticsTracker: AnalyticsTracker?,
    private val context: Context,
) : @Composable AnimatedVisibilityScope.() -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        // The learn-more action is rebuilt per recomposition. It tracks the click and then opens
        // the help URL.
        thaiPostApiAutoTrackingBanner(
            onLearnMoreClick = LearnMoreClickAction(analyticsTracker, context),
        )
    }
}

/*
 * Renders the top bar's back button. A tap logs a back event on the coupon_list channel and then
 * calls the supplied onBack; with no tracker, only onBack runs.
 */
package app.coupon.listing

import analytics.AnalyticsTracker
import analytics.logEvent
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.ui.component.AppBarNavScope

internal class TopBarContent(
    private val analyticsTracker: AnalyticsTracker?,
    private val onBack: () -> Unit,
) : (AppBarNavScope, Composer, Int) -> Unit {
        override fun invoke(scope: AppBarNavScope, composer: Composer, changed: Int) = content(scope, composer, changed)

        private fun content(scope: AppBarNavScope, composer: Composer, changed: Int) {
            @Suppress("NAME_SHADOWING")
            var changed = changed
            // If the scope's bits under mask 14 are unset, they are filled in from the composer: 4
            // when the scope changed, 2 otherwise. For example, changed 0 with an unchanged scope
            // becomes 2.
            if ((changed and 14) == 0) changed = changed or if (composer.changed(scope)) 4 else 2
            // Skipping needs the bits under mask 91 to equal 18. The example value 2 masks to 2,
            // so in that case the button is rendered.
            if ((changed and 91) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1858979654,
                        changed,
                        -1,
                        "com.linecorp.renvizo.feature.coupon.presentation.screen.listing.CouponListingScreen.<anonymous>.<anonymous> (MainListingScreen.kt:242)"
                    )
                }
                scope.BackButton(
                    onClick = {
                        analyticsTracker?.logEvent(
                            channelId = "coupon_list",
                            series = "back"
                        )
                        onBack()
                    },
                    composer = composer,
                    changed = 0
                )
                if (isTraceInProgress()) traceEventEnd()
            }
        }
    }

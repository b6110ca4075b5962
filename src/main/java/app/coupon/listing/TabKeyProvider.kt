/*
 * A composable per-tab callback that answers true for every tab. Apart from opening and closing a
 * replaceable Compose group and emitting optional trace events, it reads nothing and changes
 * nothing.
 */
package app.coupon.listing

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import coupon.listing2.ListingTab
import kotlin.jvm.internal.Lambda

internal object TabKeyProvider : Lambda<Boolean>(3), Function3<ListingTab, Composer, Int, Boolean> {
    override fun invoke(
        it: ListingTab,
        composer: Composer,
        changed: Int,
    ): Boolean {
        // The group start and end must stay paired so that the composer's group structure stays
        // balanced.
        composer.startReplaceGroup(-1338254070)
        if (isTraceInProgress()) {
            traceEventStart(
                -1338254070,
                changed,
                -1,
                "com.linecorp.renvizo.feature.coupon.presentation.screen.listing.CouponSearchListingScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SearchListingScreen.kt:381)",
            )
        }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        composer.endReplaceGroup()
        return true
    }
}

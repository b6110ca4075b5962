/*
 * Draws the filter icon as the badged box's content. It hands IconKit.icon the ic_filter painter
 * and the label string that FilterNavIcon received.
 */
package app.coupon.listing

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import coupon.R
import layout.BadgeContentScope
import resources.PainterResolver
import widgets.IconKit

internal class FilterBadgeLabel(
    private val label: String
) : Function3<BadgeContentScope, Composer, Int, Unit> {
    override fun invoke(
        `$this$BadgedBox`: BadgeContentScope,
        composer: Composer,
        `$changed`: Int
    ) {
        // The label is fixed for each instance, so only the scope bits decide skipping. $changed =
        // 16 masks to 16 and xors to 0, so the body is skipped when the composer allows it.
        // $changed = 0 masks to 0 and xors to 16, so the body runs.
        if ((`$changed` and 0b1010001 xor 0b0010000 != 0) || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -965652353,
                    `$changed`,
                    -1,
                    "com.linecorp.renvizo.feature.coupon.presentation.screen.listing.CouponSearchListingScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SearchListingScreen.kt:246)"
                )
            }
            IconKit.icon(
                PainterResolver.resolve(R.drawable.ic_filter, composer, 0),
                label,
                null,
                0L,
                composer,
                8,
                12
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}

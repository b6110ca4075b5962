/*
 * Draws the dot inside the filter button's badge from the current filters. FilterNavIcon wraps it
 * under key 1615651265, the same key its trace start uses here.
 */
package app.coupon.listing

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.linecorp.renvizo.core.model.coupon.CouponListingFilterParameters
import app.ui.component.StatusDots
import layout.BadgeContentScope

internal class FilterBadgeIcon(
    private val filters: State<CouponListingFilterParameters>
) : Function3<BadgeContentScope, Composer, Int, Unit> {
    override fun invoke(
        `$this$BadgedBox`: BadgeContentScope,
        composer: Composer,
        `$changed`: Int
    ) {
        // The filters come from a field, so only the scope bits decide skipping. With $changed =
        // 16, masking by 0b1010001 gives 16 and xor 16 gives 0, so a skipping composer jumps to
        // the group end. Any other masked value runs the body.
        if ((`$changed` and 0b1010001 xor 0b0010000 != 0) || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1615651265,
                    `$changed`,
                    -1,
                    "com.linecorp.renvizo.feature.coupon.presentation.screen.listing.CouponSearchListingScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SearchListingScreen.kt:241)"
                )
            }
            // Reading filters.value here, through SearchAppBarActions.currentFilters, makes this
            // dot recompose when the collected filters change. The dot's state is
            // hasFilters(false) on those filters.
            StatusDots.EnableStatusDot(
                null,
                SearchAppBarActions.currentFilters(filters).hasFilters(false),
                composer,
                0,
                1
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}

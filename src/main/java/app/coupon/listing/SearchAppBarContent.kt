/*
 * Fills the app bar's navigation slot with a back button. Its press runs SearchBackAction with the
 * tracker, the search nav host and the outer NavController.
 */
package app.coupon.listing

import analytics.AnalyticsTracker
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavController
import app.ui.component.AppBarNavScope
import navhost.NavigationHost

internal class SearchAppBarContent(
    private val analyticsTracker: AnalyticsTracker?,
    private val navController: NavigationHost,
    private val backStack: NavController
) : Function3<AppBarNavScope, Composer, Int, Unit> {
    override fun invoke(
        `$this$AppBar`: AppBarNavScope,
        composer: Composer,
        `$changed`: Int
    ) {
        var `$changed` = `$changed`
        // When the caller left the receiver bits (0b1110) at zero, the composer compares the
        // AppBarNavScope. It adds 4 if the scope changed and 2 if not.
        if (`$changed` and 0b1110 == 0) {
            `$changed` = `$changed` or if (composer.changed(
                    `$this$AppBar`
                )
            ) 0b0100 else 0b0010
        }
        // Skipping needs the masked value to equal 0b0010010. An unchanged receiver (2) plus 16
        // gives 18, which xors to 0. A changed receiver (4) plus 16 masks to 16 and xors to 2, so
        // the body runs.
        if ((`$changed` and 0b1011011 xor 0b0010010 != 0) || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1340302543,
                    `$changed`,
                    -1,
                    "com.linecorp.renvizo.feature.coupon.presentation.screen.listing.CouponSearchListingScreen.<anonymous>.<anonymous> (SearchListingScreen.kt:203)"
                )
            }
            // The receiver bits are shifted 6 places into 0x380 for BackButton. For example, 4 shl
            // 6 is 256, which lies inside that mask. The scope's stability flag is shifted by 6 as
            // well.
            `$this$AppBar`.BackButton(
                null,
                SearchBackAction(analyticsTracker, navController, backStack),
                composer,
                (AppBarNavScope.`$stable` shl 6) or (`$changed` shl 6 and 0x380),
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

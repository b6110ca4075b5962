/*
 * Supplies the app bar navigation content. Inside an AppBarNavScope it emits BackNavigationIcon
 * with a BackNavigationAction built from the stored tracker and navigation controller. A new
 * action object is created on each run that is not skipped.
 */
package app.coupon.detail

import androidx.compose.runtime.l_2
import androidx.compose.runtime.o_2
import androidx.navigation.NavController
import app.ui.component.AppBarNavScope
import analytics.AnalyticsTracker

internal class CouponDetailAppBarContent(private val analyticsTracker: AnalyticsTracker?, private val navController: NavController) : Function3<AppBarNavScope, l_2, Int, Unit> {
    override fun invoke(scope: AppBarNavScope, composer: l_2, changed: Int): Unit = renderAppBar(scope, composer, changed)

    private fun renderAppBar(scope: AppBarNavScope, composer: l_2, changed: Int) {
        var flags = changed
        // Fills the scope bits (0xe) from composer.changed(scope) when the caller left them at zero.
        if ((changed and 0xe) == 0) {
            flags = flags or if (composer.changed(scope)) 0x4 else 0x2
        }
        // Skipping needs the scope bits to read 0x2, the 0x10 bit set and the 0x1, 0x8 and 0x40
        // bits clear. For example, flags 0x12 with a skipping composer returns early.
        if ((flags and 0x5b) == 0x12 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (o_2.J()) {
                o_2.S(-1054409764, flags, -1, "com.linecorp.renvizo.feature.coupon.presentation.screen.detail.CouponDetailScreen.<anonymous>.<anonymous> (CouponDetailScreen.kt:185)")
            }
            scope.BackNavigationIcon(
                null,
                BackNavigationAction(analyticsTracker, navController),
                composer,
                (AppBarNavScope.STABLE shl 6) or ((flags shl 6) and 0x380),
                1,
            )
            if (o_2.J()) {
                o_2.R()
            }
        }
    }
}

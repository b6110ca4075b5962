/*
 * Options block that FilterOptionsAction applies when navigating to the filter route.
 */
package app.coupon.listing

import androidx.navigation.NavOptionsBuilder

internal object FilterNavigateAction : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(`$this$navigate`: NavOptionsBuilder) {
        `$this$navigate`.f(true)
    }
}

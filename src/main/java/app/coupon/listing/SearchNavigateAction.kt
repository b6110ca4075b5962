/*
 * Options block that SearchSubmitAction applies when navigating the nav host to "ResultList".
 */
package app.coupon.listing

import androidx.navigation.NavOptionsBuilder

internal object SearchNavigateAction : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(`$this$navigate`: NavOptionsBuilder) {
        `$this$navigate`.f(true)
    }
}

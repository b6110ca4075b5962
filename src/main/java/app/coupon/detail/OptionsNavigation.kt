/*
 * Navigation options that pop the back stack up to the coupon options route pattern; through
 * PopUpToInclusive, that destination is removed as well.
 */
package app.coupon.detail

import androidx.navigation.NavOptionsBuilder

internal object OptionsNavigation : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo("{channelId}/coupon/{couponId}/options", PopUpToInclusive)
    }
}

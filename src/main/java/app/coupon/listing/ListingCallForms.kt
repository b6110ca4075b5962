package app.coupon.listing

import androidx.navigation.NavOptionsBuilder
import app.coupon.route.CouponRoute
import com.linecorp.renvizo.core.model.account.ChannelId

// Library calls of the coupon listing's actions under the short names that they call.

/** NavOptionsBuilder: f sets launchSingleTop. */
internal fun NavOptionsBuilder.f(singleTop: Boolean) {
    launchSingleTop = singleTop
}

/** The detail's and the more-menu's routes in the call form of the listing's actions (the channel by its id's text). */
internal operator fun CouponRoute.CouponScreenRoute.DetailScreen.Companion.invoke(channelId: String, couponId: String, tab: Any?) =
    CouponRoute.CouponScreenRoute.DetailScreen(ChannelId(channelId), couponId)
internal operator fun CouponRoute.CouponScreenRoute.MoreOptionsBottomSheet.Companion.invoke(channelId: String, couponId: String, tab: Any?) =
    CouponRoute.CouponScreenRoute.MoreOptionsBottomSheet(ChannelId(channelId), couponId)

/** A route's path, as the listing navigates to it. */
internal fun CouponRoute.CouponScreenRoute.toRoute(): String = getRoute()

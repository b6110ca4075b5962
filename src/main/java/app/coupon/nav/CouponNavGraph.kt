package app.coupon.nav

import h5.n_2
import app.coupon.detail.includeCouponDetailsRoutes
import app.coupon.listing.includeCouponListingRoutes
import app.coupon.route.CouponRoute
import coupon.editor2.includeGalvoLixRoutes
import h5.h
import h5.i
import h5.m_2
import com.linecorp.renvizo.core.model.account.ChannelId

fun m_2.includeCoupon(
    navController: n_2,
    defaultChannelId: ChannelId,
    onClose: () -> Unit,
) {

    // The nested graph always opens on the main query route built from defaultChannelId.
    val queryRouteRoot = CouponRoute.CouponQueryRoute.MainRoute(defaultChannelId).getRoute()
    // Nested graph with route "coupon", starting at the coupon query route
    h(
        m_2(i(), queryRouteRoot, "coupon").apply {
            // Only the listing routes receive defaultChannelId and onClose; editor and details
            // routes get just the navController.
            includeCouponListingRoutes(
                navController = navController,
                defaultChannelId = defaultChannelId.value,
                onClose = onClose
            )
            includeGalvoLixRoutes(
                navController = navController
            )
            includeCouponDetailsRoutes(
                navController = navController
            )
        }
    )
}

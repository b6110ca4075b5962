/*
 * Adds a nested navigation graph with route "coupon" that holds the listing, editor and detail
 * routes under a single start destination. That start destination is the main query route for the
 * given default channel.
 */
package app.coupon.nav

import androidx.navigation.NavHostController
import app.coupon.detail.includeCouponDetailsRoutes
import app.coupon.listing.includeCouponListingRoutes
import app.coupon.route.CouponRoute
import coupon.editor2.includeGalvoLixRoutes
import androidx.navigation.NavGraphBuilder
import com.linecorp.renvizo.core.model.account.ChannelId

fun NavGraphBuilder.includeCoupon(
    navController: NavHostController,
    defaultChannelId: ChannelId,
    onClose: () -> Unit,
) {

    // The start route is built from the wrapped channel id, so every entry into the graph opens
    // the query screen for that channel.
    val queryRouteRoot = CouponRoute.CouponQueryRoute.MainRoute(defaultChannelId).getRoute()
    // Nested graph with route "coupon", starting at the coupon query route
    destination(
        NavGraphBuilder(provider, queryRouteRoot, "coupon").apply {
            // The listing routes receive the raw channel id value and are the only routes given
            // the onClose callback.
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

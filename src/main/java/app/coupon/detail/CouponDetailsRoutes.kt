package app.coupon.detail

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

/**
 * The coupon detail's routes in the coupon screens' graph. The detail's screens (CouponDetailScreen, its options
 * sheet and dialogs) don't compile yet, so none is registered: opening a coupon fails until then.
 */
@Suppress("UNUSED_PARAMETER")
fun NavGraphBuilder.includeCouponDetailsRoutes(navController: NavHostController) {
}

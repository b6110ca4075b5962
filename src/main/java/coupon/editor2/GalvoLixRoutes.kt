package coupon.editor2

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.coupon.listing.getListingViewModel
import app.coupon.route.CouponRoute
import app.coupon.route.channelId
import galvolix.CreateCouponLandingScreen

/**
 * The coupon editor's routes in the coupon screens' graph: the create landing (the discount types to create, with the
 * listing's view model). The editor's screens (MainEditorScreenKt with its sections) don't compile yet, so they are not
 * registered: choosing a type on the landing fails until they do.
 */
fun NavGraphBuilder.includeGalvoLixRoutes(navController: NavHostController) {
    composable("{channelId}/coupon/create/landing", CouponRoute.CouponRouteCompanion.channelArguments) { entry ->
        CreateCouponLandingScreen(getListingViewModel(entry.arguments.channelId.value, entry, navController), navController)
    }
}

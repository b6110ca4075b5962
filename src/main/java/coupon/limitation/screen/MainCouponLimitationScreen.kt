/*
 * Shows a coupon's limitation settings as a small navigation graph: a category list at "Main"
 * leads to one selection screen per limitation kind. The coupon view model's preference flow is
 * read once here, and each sub-screen gets its current selection from that snapshot. Each
 * sub-screen also gets a callback that hands the user's choice back to a matching update method on
 * the same view model. Shipping options come through the separate shipment view model.
 */
package coupon.limitation.screen

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import animation.enterFadeTransition
import animation.exitFadeTransition
import coupon.limitation.screen2.CustomerSegmentLimitationSelectionScreen
import coupon.limitation.screen2.FriendLimitationSelectionScreen
import coupon.limitation.screen2.PaymentLimitationSelectionScreen
import coupon.limitation.screen2.ProductLimitationSelectionScreen
import coupon.limitation.screen2.ShippingMethodLimitationSelectionRoute
import com.linecorp.renvizo.core.common.result.collectAsResultState
import com.linecorp.renvizo.feature.myshop.coupon.limitation.domain.model.toProductRemoteModel
import com.linecorp.renvizo.feature.myshop.coupon.limitation.presentation.CouponLimitationViewModel
import displayable.ids
import myshop.shipment.viewmodel.ShippingMethodsViewModel

@Composable
fun MainCouponLimitationScreen(
    couponLimitationViewModel: CouponLimitationViewModel,
    shipmentViewModel: ShippingMethodsViewModel,
    onBack: () -> Unit = {}
) {
    // NavHost below registers its own back callback later, so on sub-screens system back pops the
    // stack; only at the start destination does this call onBack.
    BackHandler { onBack() }

    val navController = rememberNavController()
    // Read at host level so every destination sees the same preference and recomposes when the
    // flow emits.
    val couponLimitationPreference by couponLimitationViewModel.preferenceFlow.collectAsState()

    NavHost(
        navController = navController,
        startDestination = "Main",
        modifier = Modifier.fillMaxSize(),
        enterTransition = enterFadeTransition(),
        exitTransition = exitFadeTransition()
    ) {
        // The category's name is used as the route, so every category name must equal one of the
        // route strings below, or navigate finds no destination and fails.
        composable("Main") {
            CouponLimitationCategoryListingScreen(
                couponLimitationViewModel,
                onBack,
                { category ->
                    navController.navigate(category.name)
                }
            )
        }

        composable("PaymentChannel") {
            val paymentChannelLimitations by couponLimitationViewModel.paymentChannelLimitations.collectAsResultState()
            PaymentLimitationSelectionScreen(
                navController,
                paymentChannelLimitations,
                couponLimitationPreference.paymentMethods?.ids()
            ){
                couponLimitationViewModel.updatePaymentChannels(it)
            }
        }

        composable("CustomerSegment") {
            val customerSegmentLimitations by couponLimitationViewModel.customerSegmentLimitations.collectAsResultState()
            CustomerSegmentLimitationSelectionScreen(
                navController,
                customerSegmentLimitations,
                couponLimitationPreference.customerSegments,
            ){
                couponLimitationViewModel.updateCustomerSegments(it)
            }
        }

        composable("ShippingMethod") {
            // Unlike the other destinations, this route receives a view model instead of a ready
            // list, so it obtains the shipping options itself.
            ShippingMethodLimitationSelectionRoute(
                navController,
                shipmentViewModel,
                couponLimitationPreference.shippingMethods
            ){
                couponLimitationViewModel.updateShippingMethods(it)
            }
        }

        composable("LineOAFriend") {
            FriendLimitationSelectionScreen(
                navController,
                couponLimitationPreference.isFriendsWithOAOnly ?: false
            ){
                couponLimitationViewModel.setFriendsWithOAOnly(it)
            }
        }

        composable("Product") {
            ProductLimitationSelectionScreen(
                navController,
                couponLimitationPreference.products?.map { it.toProductRemoteModel() } ?: emptyList()
            ){
                couponLimitationViewModel.updateProducts(it)
            }
        }
    }
}

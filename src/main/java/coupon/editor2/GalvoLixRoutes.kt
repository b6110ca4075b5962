package coupon.editor2

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import app.campaigns.StringRes
import app.coupon.listing.getListingViewModel
import app.coupon.route.CouponRoute
import app.coupon.route.channelId
import app.coupon.route.couponId
import app.coupon.route.discountTarget
import app.coupon.route.isDuplicatingCoupon
import app.coupon.viewmodel.GalvoLixViewModel
import com.linecorp.renvizo.core.model.coupon.Coupon
import galvolix.CreateCouponLandingScreen
import org.koin.androidx.compose.navigation.koinNavViewModel
import org.koin.core.parameter.parametersOf

/**
 * The coupon editor's routes in the coupon screens' graph: the create landing (the discount types to create, with the
 * listing's view model), the editor (MainEditorScreen on the editor's view model of the entry's channel, discount target,
 * coupon and duplication flag) and the confirmation of leaving it with field errors.
 */
fun NavGraphBuilder.includeGalvoLixRoutes(navController: NavHostController) {
    composable("{channelId}/coupon/create/landing", CouponRoute.CouponRouteCompanion.channelArguments) { entry ->
        CreateCouponLandingScreen(getListingViewModel(entry.arguments.channelId.value, entry, navController), navController)
    }
    composable(
        "{channelId}/coupon/{couponId}/editor?type={type}&duplication={duplication}",
        CouponRoute.CouponRouteCompanion.channelArguments + CouponRoute.GalvoLixRoute.GalvoLixTargetRoute.arguments,
    ) { entry ->
        val args = entry.arguments
        val parameters = remember(entry) {
            {
                parametersOf(
                    args.channelId.value, args.discountTarget ?: Coupon.DiscountTarget.Product, args.couponId, args.isDuplicatingCoupon,
                )
            }
        }
        MainEditorScreen(navController, koinNavViewModel<GalvoLixViewModel>(viewModelStoreOwner = entry, parameters = parameters))
    }
    dialog(CouponRoute.GalvoLixRoute.ConfirmLeaveDialog.route) {
        AlertDialog(
            onDismissRequest = { navController.popBackStack() },
            title = { Text(stringResource(StringRes.leaveTitle)) },
            text = { Text(stringResource(StringRes.leaveMessage)) },
            confirmButton = {
                TextButton(onClick = {
                    navController.popBackStack()
                    navController.popBackStack()
                }) { Text(stringResource(StringRes.leaveConfirm)) }
            },
            dismissButton = { TextButton(onClick = { navController.popBackStack() }) { Text(stringResource(StringRes.cancel)) } },
        )
    }
}

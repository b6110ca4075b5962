package app.coupon.detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.material.navigation.bottomSheet
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import app.coupon.route.CouponRoute.CouponScreenRoute
import app.coupon.route.channelId
import app.coupon.route.couponId
import app.coupon.viewmodel.CouponDetailViewModel
import org.koin.androidx.compose.navigation.koinNavViewModel
import org.koin.core.parameter.parametersOf

/**
 * The coupon detail's routes in the coupon screens' graph: the detail screen (opened from a listing row) and its
 * applicable items, a coupon's options sheet (opened from the listing's or the detail's more menu) and its delete
 * confirmation and the pause-before-editing dialog (an active coupon is paused, then its editor opens), each with the coupon's
 * detail view model.
 */
fun NavGraphBuilder.includeCouponDetailsRoutes(navController: NavHostController) {
    composable("{channelId}/coupon/{couponId}/detail/info", CouponScreenRoute.defaultArguments) { entry ->
        couponDetailScreen(navController, couponDetailViewModel(entry))
    }
    composable("{channelId}/coupon/{couponId}/detail/info/applicable", CouponScreenRoute.defaultArguments) { entry ->
        ApplicableItemsScreen(navController, couponDetailViewModel(entry))
    }
    bottomSheet("{channelId}/coupon/{couponId}/options", CouponScreenRoute.defaultArguments) { entry ->
        CouponMoreOptionsBottomSheet(navController, couponDetailViewModel(entry))
    }
    dialog("{channelId}/coupon/{couponId}/detail/delete", CouponScreenRoute.defaultArguments) { entry ->
        CouponDeleteConfirmationDialogContent(couponDetailViewModel(entry), navController)
    }
    dialog(
        "{channelId}/coupon/{couponId}/detail/pause-to-edit?navToApplicablePicker={navToApplicablePicker}",
        CouponScreenRoute.PauseBeforeEditingDialog.arguments,
    ) { entry ->
        PauseBeforeEditingDialogContent(
            couponDetailViewModel(entry), navController, shouldResetFormData = entry.arguments?.getBoolean("navToApplicablePicker") == true,
        )
    }
}

/** The detail view model of the entry's coupon (its channel and coupon ids). */
@Composable
private fun couponDetailViewModel(entry: NavBackStackEntry): CouponDetailViewModel {
    val parameters = remember(entry) { { parametersOf(entry.arguments.channelId, entry.arguments.couponId) } }
    return koinNavViewModel(viewModelStoreOwner = entry, parameters = parameters)
}

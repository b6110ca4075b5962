/*
 * Binds the coupon deletion and pause-before-edit dialog layouts to CouponDetailViewModel and the
 * NavController. Both composables resolve an analytics screen name, report a screen view, and log
 * a confirm or cancel action before they call the view model or pop the dialog. The deletion
 * dialog hands all result handling to CouponStatusUpdateResultEffect. The pause dialog collects
 * viewModel.results itself and opens the edit target route once the coupon is paused.
 */
package app.coupon.detail

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavController
import app.campaigns.StringRes
import app.coupon.route.CouponRoute
import app.coupon.viewmodel.CouponDetailViewModel
import app.coupon3.couponDeletionDialogRoute
import app.coupon3.pauseToEditDialogRoute
import app.toast.ToastHelper
import app.tracking.compose.screenViewingEffect
import app.tracking.compose.trackerLocal
import app.tracking.trackDialogAction
import app.ui.rememberDelayedLoadingVisibilityState
import app.ui.rememberGenericExceptionHandlerEffect
import com.linecorp.renvizo.core.common.result.Result
import coupon.dialog.ConfirmDeleteCouponDialogContent
import coupon.dialog.PauseBeforeEditingDialogContent

@Composable
fun CouponDeleteConfirmationDialogContent(viewModel: CouponDetailViewModel, navController: NavController, modifier: Modifier = Modifier) {
    val analyticsTracker = trackerLocal.current
    // Screen name for analytics, resolved once from the destination under the dialog
    val str = remember {
        // When the route helper gives null, "unknown_screen" is used so screenViewingEffect and
        // trackDialogAction still get a name.
        couponDeletionDialogRoute(navController) ?: "unknown_screen"
    }
    screenViewingEffect(str)
    // deleteCoupon only starts the work, and this effect reacts to its outcome with the toast,
    // back-stack pops and delayed spinner.
    CouponStatusUpdateResultEffect(viewModel, navController)
    ConfirmDeleteCouponDialogContent(
        {
            // The action is logged only when a tracker is provided, and deleteCoupon runs either
            // way.
            analyticsTracker?.let { trackDialogAction(it, str, "confirm") }
            viewModel.deleteCoupon()
        },
        {
            analyticsTracker?.let { trackDialogAction(it, str, "cancel") }
            navController.popBackStack()
        },
        modifier
    )
}

@Composable
fun PauseBeforeEditingDialogContent(viewModel: CouponDetailViewModel, navController: NavController, modifier: Modifier = Modifier, shouldResetFormData: Boolean = false) {
    val context = LocalContext.current
    val analyticsTracker = trackerLocal.current
    // Screen name for analytics, resolved once from the destination under the dialog
    val str = remember {
        pauseToEditDialogRoute(navController) ?: "unknown_screen"
    }
    screenViewingEffect(str)
    val exceptionHandler = rememberGenericExceptionHandlerEffect()
    // The initial value is null, so the effect returns early until the view model emits its first
    // result.
    val result by viewModel.results.collectAsState(initial = null)
    LaunchedEffect(result) {
        val current = result ?: return@LaunchedEffect
        when (current) {
            is Result.Error -> {
                // The throwable goes to the generic exception handler and the dialog is popped,
                // with no toast shown here.
                exceptionHandler.setExceptionState(current.throwable)
                navController.popBackStack()
            }
            Result.Loading -> Unit
            is Result.Success -> {
                // Only PausedSuccessfully leads to navigation here, and any other success value is
                // ignored by this dialog.
                if (current.data == CouponDetailViewModel.CouponActionResult.PausedSuccessfully) {
                    ToastHelper.makeToast(context, context.getString(StringRes.coupon_paused_toast), 0).show()
                    // Navigation uses the view model's channelId and couponId and passes no pop
                    // options.
                    navController.navigate(CouponRoute.GalvoLixRoute.GalvoLixTargetRoute(viewModel.channelId, viewModel.couponId).route)
                    if (shouldResetFormData) {
                        navController.navigate(CouponRoute.GalvoLixRoute.ApplicableItemPicker.route)
                    }
                }
            }
            else -> Unit
        }
    }
    val isLoadingVisible by rememberDelayedLoadingVisibilityState(result is Result.Loading)
    if (isLoadingVisible) {
        // The empty onDismissRequest means back presses and outside taps do not close the spinner
        // while a pause is in flight.
        Dialog(onDismissRequest = {}) {
            CircularProgressIndicator()
        }
    }
    PauseBeforeEditingDialogContent(
        {
            analyticsTracker?.let { trackDialogAction(it, str, "confirm") }
            viewModel.pauseCoupon()
        },
        {
            analyticsTracker?.let { trackDialogAction(it, str, "cancel") }
            navController.popBackStack()
        },
        modifier
    )
}

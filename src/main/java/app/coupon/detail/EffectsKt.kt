/*
 * Turns the results of coupon pause, resume and delete actions from viewModel.results into toasts
 * and back-stack pops, and shows a blocking spinner while a result is Loading. An
 * InvalidCouponStatusUpdateException seen while the detail info route is in the stack reloads the
 * coupon and shows an info toast. Other errors show an error toast with a message chosen from the
 * error code. Both error paths then remove the options and delete entries. A pause or resume
 * returns to the info route when present, otherwise to search or the list, and a delete always
 * goes to search or the list.
 */
package app.coupon.detail

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavController
import app.campaigns.StringRes
import app.coupon.viewmodel.CouponDetailViewModel
import app.toast.ToastHelper
import app.ui.getErrorMessage
import app.ui.hasDestination
import app.ui.rememberDelayedLoadingVisibilityState
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.coupon.form.InvalidCouponStatusUpdateException
import com.linecorp.renvizo.core.model.data.error.CodedApiErrorException

@Composable
fun CouponStatusUpdateResultEffect(viewModel: CouponDetailViewModel, navController: NavController) {
    val context = LocalContext.current
    val result by viewModel.results.collectAsState(initial = null)
    LaunchedEffect(result) {
        val current = result ?: return@LaunchedEffect
        when (current) {
            Result.Loading -> Unit
            is Result.Error -> {
                // hasDestination is asked for the detail info route pattern, and the answer
                // decides which error path applies.
                val isOnInfoTab = hasDestination(navController, "{channelId}/coupon/{couponId}/detail/info")
                val throwable = current.throwable
                // The reload and info toast apply only when both conditions hold, and any other
                // error drops through to the generic error toast below.
                if (throwable is InvalidCouponStatusUpdateException && isOnInfoTab) {
                    viewModel.reloadCoupon()
                    ToastHelper.makeInfoToast(context, context.getString(StringRes.coupon_invalid_status_update_error), 0).show()
                    popToCouponDestination(navController)
                    return@LaunchedEffect
                }
                // The safe cast yields null for errors without a code, such as an IOException, so
                // common_error_message is used for them.
                val codedApiErrorException = throwable as? CodedApiErrorException
                val str = codedApiErrorException?.let { getErrorMessage(it.errorCode, context) }
                    ?: context.getString(StringRes.common_error_message)
                ToastHelper.makeErrorToast(context, str, 1).show()
                popToCouponDestination(navController)
            }
            is Result.Success -> when (current.data) {
                CouponDetailViewModel.CouponActionResult.ResumedSuccessfully,
                CouponDetailViewModel.CouponActionResult.PausedSuccessfully -> {
                    // This inner when must cover every case, but the outer branch only admits
                    // Resumed and Paused, so the DeleteSuccessfully arm would throw
                    // IllegalStateException only if it were reached.
                    val messageRes = when (current.data) {
                        CouponDetailViewModel.CouponActionResult.ResumedSuccessfully -> StringRes.coupon_resumed_toast
                        CouponDetailViewModel.CouponActionResult.PausedSuccessfully -> StringRes.coupon_paused_toast
                        CouponDetailViewModel.CouponActionResult.DeleteSuccessfully -> error("Cannot be DeleteSuccessfully")
                    }
                    ToastHelper.makeToast(context, context.getString(messageRes), 0).show()
                    if (hasDestination(navController, "{channelId}/coupon/{couponId}/detail/info")) {
                        // The pop is non-inclusive, so the info screen stays on top.
                        navController.popBackStack("{channelId}/coupon/{couponId}/detail/info", inclusive = false)
                    } else {
                        // popBackStack returns false when the search route is not in the stack.
                        // For a coupon opened from the list, that false falls back to the list
                        // route.
                        if (!navController.popBackStack("{channelId}/coupon/search?searchQuery={searchQuery}", inclusive = false)) {
                            navController.popBackStack("{channelId}/coupon?tab={tab}", inclusive = false)
                        }
                    }
                }
                CouponDetailViewModel.CouponActionResult.DeleteSuccessfully -> {
                    ToastHelper.makeToast(context, context.getString(StringRes.coupon_deleted_toast), 0).show()
                    // Deletion skips the info route and uses the same search-then-list fallback.
                    if (!navController.popBackStack("{channelId}/coupon/search?searchQuery={searchQuery}", inclusive = false)) {
                        navController.popBackStack("{channelId}/coupon?tab={tab}", inclusive = false)
                    }
                }
            }
            else -> Unit
        }
    }
    val isLoadingVisible by rememberDelayedLoadingVisibilityState(result is Result.Loading)
    // Visibility comes from rememberDelayedLoadingVisibilityState rather than directly from
    // Loading, and the empty onDismissRequest keeps the spinner from being dismissed.
    if (isLoadingVisible) {
        Dialog(onDismissRequest = {}) {
            CircularProgressIndicator()
        }
    }
}

/**
 * Each pop runs on its own, and a route missing from the stack makes that call return false
 * without removing anything.
 */
private fun popToCouponDestination(navController: NavController) {
    navController.popBackStack("{channelId}/coupon/{couponId}/options", inclusive = true)
    navController.popBackStack("{channelId}/coupon/{couponId}/detail/delete", inclusive = true)
}

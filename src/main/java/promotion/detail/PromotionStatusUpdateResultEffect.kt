/*
 * Turns the results of promotion status actions from the view model into toasts, navigation and a
 * progress dialog. The event flow is collected as State starting at null, and a LaunchedEffect
 * keyed on the current result runs its body again only when that value changes. Success shows a
 * toast and pops the back stack to a detail, search or list route. An error either refreshes the
 * view model or shows a message. Loading is handled outside the effect by a delayed,
 * non-dismissable dialog.
 */
package promotion.detail

import android.widget.Toast
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavController
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.data.error.CodedApiErrorException
import com.linecorp.renvizo.core.network.model.promotion.form.InvalidPromotionStatusUpdateException
import app.welmetia.DetailScreen
import resources.R
import toast.ToastHelper
import ui.getLocalizedMessage
import ui.hasDestination
import ui.rememberDelayedLoadingVisibilityState
import app.welmetia.viewmodel.PromotionDetailViewModel

/**
 * Reading the value during composition makes the caller recompose when a new event arrives.
 */
private fun readResult(state: State<Result<PromotionDetailViewModel.PromotionAction>?>): Result<PromotionDetailViewModel.PromotionAction>? {
    return state.value
}

@Composable
internal fun PromotionStatusUpdateResultEffect(
    viewModel: PromotionDetailViewModel,
    navController: NavController,
) {
    val context = LocalContext.current

    val state = viewModel.uiEvents.collectAsState(initial = null)

    LaunchedEffect(readResult(state)) {
        // Null is the initial value before any event is emitted, so the effect does nothing.
        val result = readResult(state) ?: return@LaunchedEffect
        when (result) {
            is Result.Success -> {
                when (result.data) {
                    PromotionDetailViewModel.PromotionAction.ResumedSuccessfully, PromotionDetailViewModel.PromotionAction.PausedSuccessfully -> {
                        val messageRes = when (result.data) {
                            PromotionDetailViewModel.PromotionAction.ResumedSuccessfully -> R.string.promotion_resumed
                            PromotionDetailViewModel.PromotionAction.PausedSuccessfully -> R.string.promotion_paused
                            PromotionDetailViewModel.PromotionAction.DeleteSuccessfully -> TODO()
                        }
                        ToastHelper.makeSuccessToast(
                            context,
                            context.getString(messageRes),
                            Toast.LENGTH_SHORT
                        ).show()
                        // Pops back to the detail route but keeps it on the stack (inclusive is
                        // false); if it is absent, falls back to the items list route.
                        val destination = DetailScreen.instance.route
                        if (!navController.hasDestination(destination)) {
                            navController.popBackStack("wowitems?tab={type}", false)
                        } else {
                            navController.popBackStack(destination, false)
                        }
                    }

                    PromotionDetailViewModel.PromotionAction.DeleteSuccessfully -> {
                        ToastHelper.makeToast(
                            context,
                            context.getString(R.string.promotion_deleted),
                            Toast.LENGTH_SHORT
                        )
                            .show()

                        val route = "welmetia/search?searchQuery={searchQuery}"
                        // popBackStack returns false when the search route is not on the back
                        // stack, so the list route is tried next.
                        val popped = navController.popBackStack(route, false)
                        if (!popped) {
                            navController.popBackStack("wowitems?tab={type}", false)
                        }
                    }
                }
            }

            is Result.Error -> {
                val destination = DetailScreen.instance.route
                val hasDetailDestination = navController.hasDestination(destination)
                // An invalid status update only refreshes data and shows a warning while the
                // detail screen is on the stack; the early return stops the generic error toast
                // from also showing. Without that screen, the exception falls through to the
                // generic message.
                if (result.throwable is InvalidPromotionStatusUpdateException && hasDetailDestination) {
                    viewModel.refresh()
                    ToastHelper.makeWarningToast(
                        context,
                        context.getString(R.string.invalid_status_update),
                        Toast.LENGTH_SHORT
                    ).show()
                    return@LaunchedEffect
                }
                // Only CodedApiErrorException carries an error code to localize; any other
                // throwable, or a null localized message, falls back to the unknown-error string.
                val errorMessage = (result.throwable as? CodedApiErrorException)?.errorCode
                    ?.getLocalizedMessage(context)
                    ?: context.getString(R.string.error_unknown)
                ToastHelper.makeToast(context, errorMessage, Toast.LENGTH_LONG).show()
            }

            // Loading needs no side effect here; it drives the dialog below.
            Result.Loading -> {}
        }
    }

    val isLoading = readResult(state) is Result.Loading
    // The dialog follows this delayed visibility rather than isLoading directly.
    val visibleLoading = rememberDelayedLoadingVisibilityState(isLoading)
    if (isLoadingState(visibleLoading)) {
        // The empty dismiss callback ignores back presses and outside taps, so the dialog stays up
        // until loading is no longer visible.
        Dialog(onDismissRequest = {}) {
            CircularProgressIndicator(color = MaterialTheme.colorScheme.onSecondary)
        }
    }
}

private fun isLoadingState(state: State<Boolean>): Boolean {
    return state.value
}

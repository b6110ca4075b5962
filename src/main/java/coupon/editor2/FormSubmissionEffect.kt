/*
 * Reacts to each save result the editor's view model emits. On success it shows a toast, refreshes
 * the coupon listings for new coupons and leaves the editor. On failure it either focuses an
 * invalid field, stores a known coupon exception for a dialog, or logs and reports a generic
 * failure. A single LaunchedEffect keyed on the save result handles each new result. The `error`
 * state links that effect to the dialog section at the end: the effect sets it and the dialogs
 * clear it. A blocking progress dialog covers the screen while the result is Loading.
 */
package coupon.editor2

import android.widget.Toast
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavController
import app.campaigns.StringRes
import app.coupon.listing.getListingViewModel
import app.coupon.nav.LocalOnSubmitSuccess
import app.coupon.route.CouponRoute
import app.coupon.viewmodel.GalvoLixViewModel
import app.ui.rememberDelayedLoadingVisibilityState
import app.ui.rememberGenericExceptionHandlerEffect
import coupon.dialog.CouponInShopExceededLimitOrTooManyOverlapErrorDialogContent
import coupon.dialog.EditingWhileActiveErrorDialogContent
import coupon.dialog.InternalApplicableProductsErrorDialogContent
import coupon.dialog.InternalApplicableShippingMethodsErrorDialogContent
import coupon.editor.GalvoLixState.EditingMode as EditorMode
import coupon.editor.requireForm
import coupon2.CouponFormField
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.coupon.form.CouponException
import com.linecorp.renvizo.core.model.coupon.form.CouponInShopExceededLimitException
import com.linecorp.renvizo.core.model.coupon.form.CouponInternalProductException
import com.linecorp.renvizo.core.model.coupon.form.CouponInternalShippingMethodException
import com.linecorp.renvizo.core.model.coupon.form.EditActiveOrEndedCouponException
import com.linecorp.renvizo.core.model.coupon.form.InvalidCouponStatusUpdateException
import com.linecorp.renvizo.core.model.coupon.form.OverlappingCouponExceededLimitException
import com.linecorp.renvizo.core.model.coupon.form.SellerCouponFormValidationException
import logging.Logger
import toast.ToastHelper

@Composable
internal fun FormSubmissionEffect(
    navController: NavController,
    viewModel: GalvoLixViewModel,
    onFocusField: (CouponFormField) -> Unit = {},
) {
    val context = LocalContext.current
    // Starts as null before the first emission, and the effect below returns early on null.
    val saveState = viewModel.saveState.collectAsState(null)
    val entry = navController.currentBackStackEntryFlow.collectAsState(null)
    val channelId = viewModel.channelId
    // Stays null until the back stack flow emits an entry, and then the listing refresh after a
    // create is skipped.
    val listingViewModel = entry.value?.let { getListingViewModel(channelId, it, navController) }
    // Holds the exception whose dialog is shown at the end; only the effect sets it and only a
    // dialog's dismiss clears it.
    var error by rememberSaveable { mutableStateOf<CouponException?>(null) }
    val genericExceptionHandler = rememberGenericExceptionHandlerEffect()
    // Optional callback that replaces the default back navigation after a successful submit.
    val onSuccess = LocalOnSubmitSuccess.current
    // Restarts whenever a different save result is emitted, cancelling any run still in progress
    // for the previous one.
    LaunchedEffect(saveState.value) {
        val result = saveState.value ?: return@LaunchedEffect
        // Read at the moment the result arrives, so the mode and cart reflect the form that was
        // submitted.
        val form = viewModel.editorCoupon.value.requireForm()
        when (result) {
            is Result.Loading -> Unit
            is Result.Success<Unit> -> {
                // Show toast
                val msgResId = when (form.mode) {
                    EditorMode.Edit -> StringRes.couponUpdated
                    EditorMode.Duplicate,
                    EditorMode.Create,
                    -> {
                        // Only created or duplicated coupons refresh both listings, so a new entry
                        // can appear in them; edits skip the refresh.
                        listingViewModel?.couponListing?.let { couponListing ->
                            couponListing.sellerCouponListing.refresh()
                            couponListing.norleRaCouponListing.refresh()
                        }
                        StringRes.couponCreated
                    }
                }
                val message = context.getString(msgResId)
                val toast = ToastHelper.makeLongToast(context, message, Toast.LENGTH_LONG)
                toast.show()
                // When a callback is provided, it fully replaces navigation, so the back stack is
                // not touched.
                onSuccess?.let { it() } ?: run {
                    // A duplicate returns to the coupon list route and keeps it on the stack,
                    // while other modes pop the editor route itself (inclusive). popBackStack
                    // returns false when the route is not on the stack.
                    val back = if (form.mode == EditorMode.Duplicate) {
                        navController.popBackStack("{channelId}/coupon?tab={tab}", false)
                    } else {
                        navController.popBackStack(
                            "{channelId}/coupon/{couponId}/editor?type={type}&duplication={duplication}",
                            true,
                        )
                    }
                    if (!back) {
                        // The expected destination is not on the back stack, so open the coupon list instead.
                        navController.navigate(CouponRoute.CouponQueryRoute.MainRoute(channelId = viewModel.channelId).route) {
                            popUpTo(route = "{channelId}/coupon/{couponId}/editor?type={type}&duplication={duplication}") {
                                inclusive = true
                            }
                        }
                    }
                }
            }
            is Result.Error -> {
                // Any throwable that is not a CouponException becomes null here, so it reaches the
                // generic else branch.
                val exception = result.throwable as? CouponException
                when {
                    // Custom error handling
                    when (exception) {
                        is SellerCouponFormValidationException -> true
                        else -> false
                    } -> {
                        val fields = CouponFormField.allFields
                        // Picks the first field, in allFields order, that is present as a key in
                        // form.cart. `first` throws when none is present, so validation failures
                        // assume at least one field is recorded in the cart.
                        val invalidField = fields.first { form.cart.containsKey(it) }
                        onFocusField(invalidField)
                        val message = context.getString(StringRes.formValidationError)
                        ToastHelper.makeToast(context, message, Toast.LENGTH_LONG).show()
                    }

                    when (exception) {
                        // The object exceptions match by equality, and
                        // InvalidCouponStatusUpdateException matches by type. This set must match
                        // the cases of the dialog `when` below, or a stored error would open no
                        // dialog.
                        CouponInShopExceededLimitException,
                        OverlappingCouponExceededLimitException,
                        CouponInternalProductException,
                        CouponInternalShippingMethodException,
                        EditActiveOrEndedCouponException,
                        is InvalidCouponStatusUpdateException,
                        -> true

                        else -> false
                    } -> {
                        error = exception
                    }
                    else -> {
                        // Unrecognised failures go three ways: they are logged, passed to the
                        // shared exception handler, and shown as a generic toast.
                        Logger.error(result.throwable, "🛑 Failed to submit Seller coupon.")
                        genericExceptionHandler.setExceptionState(result.throwable)
                        val message = context.getString(StringRes.submitFailed)
                        ToastHelper.makeToast(context, message, Toast.LENGTH_LONG).show()
                    }
                }
            }
        }
    }
    // Loading
    val showOnSubmissionDialog = rememberDelayedLoadingVisibilityState(
        isLoading = saveState.value is Result.Loading,
    )
    // The empty onDismissRequest makes the dialog ignore back presses and outside taps, so it
    // stays until loading ends.
    if (showOnSubmissionDialog.value) {
        Dialog(
            onDismissRequest = {},
        ) {
            CircularProgressIndicator()
        }
    }
    // Error
    when (error) {
        // Both limit exceptions share one dialog content.
        CouponInShopExceededLimitException,
        OverlappingCouponExceededLimitException,
        -> {
            // remember(error) keeps one lambda per error value. Using it for both dismiss and
            // confirm means any way of closing resets `error` to null, which removes the dialog on
            // the next composition.
            val onDismiss = remember(error) {
                {
                    error = null
                }
            }
            Dialog(
                onDismissRequest = onDismiss,
            ) {
                CouponInShopExceededLimitOrTooManyOverlapErrorDialogContent(onConfirm = onDismiss)
            }
        }
        CouponInternalProductException -> {
            val onDismiss = remember(error) {
                {
                    error = null
                }
            }
            Dialog(
                onDismissRequest = onDismiss,
            ) {
                InternalApplicableProductsErrorDialogContent(onConfirm = onDismiss)
            }
        }
        CouponInternalShippingMethodException -> {
            val onDismiss = remember(error) {
                {
                    error = null
                }
            }
            Dialog(
                onDismissRequest = onDismiss,
            ) {
                InternalApplicableShippingMethodsErrorDialogContent(onConfirm = onDismiss)
            }
        }
        // Editing an active or ended coupon and an invalid status update share the same dialog.
        EditActiveOrEndedCouponException,
        is InvalidCouponStatusUpdateException,
        -> {
            val onDismiss = remember(error) {
                {
                    error = null
                }
            }
            Dialog(
                onDismissRequest = onDismiss,
            ) {
                EditingWhileActiveErrorDialogContent(onConfirm = onDismiss)
            }
        }
        else -> Unit
    }
}

/*
 * Shows the more-options bottom sheet for one coupon, backed by CouponDetailViewModel. It collects
 * the coupon, shop info and action-result flows, and shows a spinner until the coupon has a
 * status. After that it lists the coupon's available actions in CouponAction declaration order.
 * Each click is tracked under the current screen name, then does one of three things: navigates to
 * a dialog or route, calls a view model method for pause or resume, or copies to the clipboard or
 * opens a URI and closes the sheet.
 */
package app.coupon.detail

import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.analytics.trackClick
import app.campaigns.StringRes
import app.common2.ToastHelper
import app.common2.openUri
import app.coupon.route.CouponRoute.CouponScreenRoute
import app.coupon.route.CouponRoute.GalvoLixRoute.GalvoLixTargetRoute
import app.coupon.route.CouponRoute.GalvoLixRoute.Duplicate as DuplicateRoute
import app.coupon.ui.getActionFullName
import app.coupon.ui.getActionIcon
import app.coupon.ui.getContentColor
import app.coupon.ui.getCouponUri
import app.coupon.viewmodel.CouponDetailViewModel
import app.coupon3.couponActionTrackingValue
import app.coupon3.currentScreenName
import app.tracking.compose.LocalAnalyticsTracker
import app.tracking.compose.screenViewingEffect
import app.ui.component.BottomSheetMenuContent
import promotion.detail.BottomSheetMenuItem
import app.ui.component.CircularProgressIndicator
import com.linecorp.renvizo.core.common.result.collectResultState
import com.linecorp.renvizo.core.common.result.collectResultStateOf
import com.linecorp.renvizo.core.common.result.resultIsLoading
import com.linecorp.renvizo.core.common.result.resultValue
import com.linecorp.renvizo.core.model.coupon.CouponAction
import com.linecorp.renvizo.core.model.coupon.CouponStatus
import com.linecorp.renvizo.core.model.coupon.getAvailableActionsForBottomSheet

@Composable
fun CouponMoreOptionsBottomSheet(
    navController: NavController,
    viewModel: CouponDetailViewModel,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    val analyticsTracker = LocalAnalyticsTracker.current

    // The key-less remember reads the screen name once, on first composition. The fallback keeps
    // every tracking call supplied with a non-null name.
    val currentScreenName = remember {
        navController.currentScreenName ?: "unknown_screen"
    }
    screenViewingEffect(currentScreenName)

    // There are three separate sources: the coupon, the shop info used only by Preview and
    // CopyLink, and the action results used only to disable items.
    val couponState by viewModel.couponState.state.collectResultState()
    val previewState by viewModel.shopInfo.collectResultStateOf()
    // The initial value is null, so until the first emission isActionLoading below is false and
    // every item is enabled.
    val screenState by viewModel.results.collectAsState(initial = null)

    CouponStatusUpdateResultEffect(viewModel = viewModel, navController = navController)

    // While this sheet is composed, system back is intercepted, logged as "close", and only then
    // pops the sheet.
    BackHandler {
        analyticsTracker?.trackClick(currentScreenName, "close")
        navController.popBackStack()
    }

    val clipboard = LocalClipboardManager.current

    val couponValue = couponState.resultValue
    // Because contentKey maps every status to just loading or loaded, the transition animates only
    // between the spinner and the list. A change between two non-null statuses, such as Active to
    // Paused, recomposes the list in place.
    AnimatedContent(
        targetState = couponValue?.status,
        modifier = modifier,
        contentAlignment = Alignment.BottomCenter,
        label = "Coupon status",
        contentKey = { it == null }
    ) { status ->
        if (status == null) {
            // A fixed 300dp placeholder gives the sheet a height while the coupon is still null.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(300.dp),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator()
            }
        } else {
            // This is recomputed only when status changes. Filtering CouponAction.entries by the
            // available set reorders the actions into enum declaration order, whatever order
            // getAvailableActionsForBottomSheet returns. For example, a returned [Delete, Edit]
            // becomes [Edit, Delete] if Edit is declared first. A null coupon gives an empty list.
            val orderedCouponActions = remember(status) {
                couponState.resultValue
                    ?.let {
                        getAvailableActionsForBottomSheet(coupon = it)
                    }
                    .orEmpty()
                    .let { actions ->
                        CouponAction.entries.filter { actions.contains(it) }
                    }
            }
            BottomSheetMenuContent {
                // Each action is its own key, which works because the filtered entries list holds
                // each enum value at most once.
                itemsIndexed(items = orderedCouponActions, key = { _, it -> it }) { index, action ->
                    val itemColor = getContentColor(action)
                    // This is evaluated for each item from the shared screenState, so every item
                    // is disabled together while the results flow reports loading.
                    val isActionLoading = screenState?.resultIsLoading ?: false
                    // Only the last item drops its divider.
                    val isLastItem = index == orderedCouponActions.lastIndex
                    BottomSheetMenuItem(
                        label = {
                            Text(text = getActionFullName(action))
                        },
                        onClick = {
                            analyticsTracker?.trackClick(
                                currentScreenName, action.couponActionTrackingValue
                            )
                            val coupon = viewModel.couponState.stateFlow.value.resultValue
                            if (coupon == null) {
                                // The coupon is read from the flow's current value at click time
                                // rather than from the collected state. A null coupon ends the
                                // click after tracking, with no action taken.
                                return@BottomSheetMenuItem
                            }
                            when (action) {
                                CouponAction.Edit -> {
                                    // An active coupon must go through the pause-before-edit
                                    // dialog first. Any other status goes straight to the editing
                                    // target route.
                                    if (coupon.status == CouponStatus.Active) {
                                        navController.navigate(
                                            route = CouponScreenRoute.PauseBeforeEditingDialog(
                                                channelId = viewModel.channelId,
                                                couponId = viewModel.couponId
                                            ).route
                                        ) {
                                            // The pattern uses route placeholders, so it matches
                                            // this sheet's destination template. With inclusive
                                            // set, the sheet is removed from the back stack, and
                                            // going back from the dialog skips it.
                                            popUpTo("{channelId}/coupon/{couponId}/options") {
                                                this.inclusive = true
                                            }
                                        }
                                    } else {
                                        // This navigation has no popUpTo, so the sheet stays on
                                        // the back stack beneath the edit route.
                                        navController.navigate(
                                            route = GalvoLixTargetRoute(
                                                channelId = viewModel.channelId,
                                                couponId = viewModel.couponId
                                            ).route
                                        )
                                    }
                                }

                                CouponAction.Pause -> {
                                    // No navigation happens here; the sheet stays open while the
                                    // view model handles the pause.
                                    viewModel.pauseCoupon()
                                }

                                CouponAction.Delete -> {
                                    navController.navigate(
                                        route = CouponScreenRoute.CouponDeleteConfirmationDialog(
                                            channelId = viewModel.channelId,
                                            couponId = viewModel.couponId,
                                        ).route
                                    ) {
                                        // Like the Edit dialog, the delete confirmation replaces
                                        // this sheet on the back stack instead of stacking above
                                        // it.
                                        this.popUpTo("{channelId}/coupon/{couponId}/options") {
                                            this.inclusive = true
                                        }
                                    }
                                }

                                CouponAction.Duplicate -> {
                                    // The sheet is kept on the back stack, so back from the
                                    // duplicate route returns here.
                                    navController.navigate(
                                        route = DuplicateRoute(
                                            channelId = viewModel.channelId,
                                            couponId = viewModel.couponId,
                                        ).route,
                                    )
                                }

                                CouponAction.CopyCode -> {
                                    // A coupon with no code copies an empty string, and the
                                    // "copied" toast still shows.
                                    val couponCode = coupon.code.orEmpty()
                                    clipboard.setText(AnnotatedString(text = couponCode))
                                    ToastHelper.makeToast(context, context.getString(StringRes.toast_coupon_code_copied), Toast.LENGTH_SHORT).show()
                                    // This closes the sheet after the toast, so it is dismissed as
                                    // soon as the copy is done.
                                    navController.popBackStack()
                                }

                                CouponAction.Resume -> {
                                    // As with Pause, the sheet stays open and no navigation is
                                    // done here.
                                    viewModel.resumeCoupon()
                                }

                                CouponAction.Preview -> {
                                    val shopInfo =
                                        previewState.resultValue ?: return@BottomSheetMenuItem
                                    val currentCoupon =
                                        couponState.resultValue ?: return@BottomSheetMenuItem
                                    val uri =
                                        shopInfo.getCouponUri(context = context, coupon = currentCoupon)
                                    context.openUri(uri)
                                    // The sheet is closed after handing the URI to openUri.
                                    navController.popBackStack()
                                }

                                CouponAction.CopyLink -> {
                                    val shopInfo =
                                        previewState.resultValue ?: return@BottomSheetMenuItem
                                    // Unlike the early check above, this reads the collected
                                    // coupon state, which may lag the flow's current value for one
                                    // composition.
                                    val currentCoupon =
                                        couponState.resultValue ?: return@BottomSheetMenuItem
                                    val uri =
                                        shopInfo.getCouponUri(context = context, coupon = currentCoupon)
                                    // The URI's string form is what goes to the clipboard.
                                    clipboard.setText(AnnotatedString(uri.toString()))
                                    ToastHelper.makeToast(context, context.getString(StringRes.toast_coupon_link_copied), Toast.LENGTH_SHORT).show()
                                    // Actions without a branch fall to the else case and do
                                    // nothing beyond tracking; this branch closes the sheet after
                                    // its toast.
                                    navController.popBackStack()
                                }

                                else -> Unit
                            }
                        },
                        enabled = !isActionLoading,
                        color = itemColor,
                        icon = {
                            Icon(
                                painter = painterResource(getActionIcon(action)),
                                contentDescription = null
                            )
                        },
                        showDivider = !isLastItem
                    )
                }
            }
        }
    }
}

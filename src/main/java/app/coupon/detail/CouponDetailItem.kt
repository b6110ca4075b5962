/*
 * Renders one lazy-list entry of a coupon detail screen: an info section with the coupon title, a
 * status badge and, below them, a row of action buttons. The button list comes from the coupon
 * result held in couponState, mapped through availableActions. The row is shown only when that
 * list is non-empty. Its buttons are disabled while the view model's action result is loading.
 * Each button gets an action object built from the constructor's tracker, context, clipboard,
 * navigation and view model references.
 */
package app.coupon.detail

import analytics.AnalyticsTracker
import android.content.Context
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.getOrNull
import com.linecorp.renvizo.core.common.result.rememberMapped
import com.linecorp.renvizo.core.model.coupon.Coupon
import com.linecorp.renvizo.core.model.coupon.CouponAction
import com.linecorp.renvizo.core.model.coupon.availableActions
import components.ActionButton
import app.detail.InfoRowScope
import app.detail.InfoSection
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import shopinfo.ShopInfo
import app.coupon.viewmodel.CouponDetailViewModel

/**
 * Represents a composable item within the Coupon Detail screen.
 * This item shows the coupon info section together with the buttons
 * for the actions available for the coupon.
 */
internal class CouponDetailItem(
    private val couponState: State<Result<Coupon>>,
    private val boolState: State<Boolean>,
    private val scopeState: ClipboardManager,
    private val viewModel: CouponDetailViewModel,
    private val isEditable: Boolean,
    private val coupon: Result<Coupon>,
    private val analyticsTracker: AnalyticsTracker,
    private val context: Context,
    private val shopInfoState: State<Result<ShopInfo>>,
    private val navController: NavController
) {
    /**
     * Lets a caller use an instance like a composable function inside a lazy item block; all work
     * is delegated to renderItem.
     */
    @Composable
    operator fun invoke(item: LazyItemScope) {
        renderItem(item)
    }

    @Composable
    internal fun renderItem(item: LazyItemScope) {
        // fillParentMaxWidth is a LazyItemScope member, so it is reached through run on the given
        // scope; the section then spans the list's full width.
        val modifier = item.run { Modifier.fillParentMaxWidth() }
        // If the coupon result has no value, getOrNull yields null and the actions fall back to an
        // empty persistent list, which keeps the action row hidden.
        InfoSection(
            stringResource = { CouponTitleContent(couponState, boolState, scopeState) },
            modifier = modifier,
            badge = { StatusBadgeSection(couponState) },
            content = {
                val actions: ImmutableList<CouponAction> =
                    couponState.value.rememberMapped { it?.availableActions() }.value.getOrNull()
                        ?: persistentListOf()
                AnimatedVisibility(
                    visible = !actions.isEmpty(),
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // Before the flow emits, actionResult is null, which is not Result.Loading, so
                    // the buttons start enabled unless isEditable is true.
                    val actionResult = viewModel.actionResult.collectAsState(initial = null).value
                    // Buttons are disabled while an action is loading or when isEditable is set.
                    val enabled = actionResult !is Result.Loading && !isEditable
                    // Keyed on the action list, so when the available actions change (for example
                    // Pause giving way to Resume), the row animates from the old buttons to the
                    // new ones.
                    AnimatedContent(targetState = actions, label = "Actions") { actionList ->
                        renderActions(actionList, enabled)
                    }
                }
            },
            contentMargin = null
        )
    }

    /**
     * Extension on InfoRowScope so that itemSpacing from that scope sets the gap above the row.
     */
    @Composable
    private fun InfoRowScope.renderActions(
        actions: ImmutableList<CouponAction>,
        enabled: Boolean
    ) {
        // Every button that is shown gets weight 1f, so with three actions each takes a third of
        // the width left after the two 16dp gaps.
        Row(
            modifier = Modifier.padding(top = itemSpacing).fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // A button is emitted only when its action is in the list; the order of these blocks,
            // not the list order, fixes the on-screen order. CopyCode uses the constructor's
            // coupon result rather than the live couponState.
            CouponAction.CopyCode.takeIf { it in actions }?.let { action ->
                ActionButton(
                    CopyCouponCodeAction(coupon, analyticsTracker, action, context, scopeState),
                    Modifier.weight(1f),
                    enabled
                ) { CouponActionLabel(action) }
            }
            // Unlike CopyCode, this action receives the State holders for shop info and coupon
            // rather than a fixed coupon result.
            CouponAction.CopyLink.takeIf { it in actions }?.let { action ->
                ActionButton(
                    CouponShareLambda(
                        analyticsTracker,
                        action,
                        context,
                        scopeState,
                        shopInfoState,
                        couponState
                    ),
                    Modifier.weight(1f),
                    enabled
                ) { CouponActionLabel(action) }
            }
            // Edit receives the nav controller and view model along with the tracker.
            CouponAction.Edit.takeIf { it in actions }?.let { action ->
                ActionButton(
                    CouponNavigateLambda(analyticsTracker, action, navController, viewModel),
                    Modifier.weight(1f),
                    enabled
                ) { CouponActionLabel(action) }
            }
            // Pause needs only the tracker, the action and the view model.
            CouponAction.Pause.takeIf { it in actions }?.let { action ->
                ActionButton(
                    CouponDismissLambda(analyticsTracker, action, viewModel),
                    Modifier.weight(1f),
                    enabled
                ) { CouponActionLabel(action) }
            }
            // Resume takes the same three arguments as Pause.
            CouponAction.Resume.takeIf { it in actions }?.let { action ->
                ActionButton(
                    CouponOutlinedButtonThirdLambda(analyticsTracker, action, viewModel),
                    Modifier.weight(1f),
                    enabled
                ) { CouponActionLabel(action) }
            }
            // Duplicate, like Edit, gets the nav controller and view model.
            CouponAction.Duplicate.takeIf { it in actions }?.let { action ->
                ActionButton(
                    OpenCouponDetailAction(analyticsTracker, action, navController, viewModel),
                    Modifier.weight(1f),
                    enabled
                ) { CouponActionLabel(action) }
            }
        }
    }
}

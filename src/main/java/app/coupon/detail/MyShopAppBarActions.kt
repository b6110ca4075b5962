/*
 * Supplies the coupon detail app bar's trailing actions. The current coupon result is turned into
 * a state holding the coupon's bottom-sheet actions through CouponToStateMapper, and the
 * more-options button is shown, animated, only when that collection is non-empty. The tracker,
 * navigation controller, view model and enabled state are passed unchanged to
 * MoreOptionsButtonContent, which is built and invoked with the visibility scope inside the
 * content lambda.
 */
package app.coupon.detail

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.navigation.NavController
import app.analytics.AnalyticsTracker
import app.coupon.viewmodel.CouponDetailViewModel
import androidx.compose.foundation.layout.RowScope
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.deriveState
import com.linecorp.renvizo.core.common.result.valueOrNull
import com.linecorp.renvizo.core.model.coupon.Coupon

internal class MyShopAppBarActions(
    private val couponResult: State<Result<Coupon>>,
    private val analyticsTracker: AnalyticsTracker?,
    private val navController: NavController,
    private val viewModel: CouponDetailViewModel,
    private val enabled: State<Boolean>,
) {
    @Composable
    fun RowScope.renderAppBarActions() {
        // Map coupon loading state to a state containing available actions
        val actionsState = couponResult.value.deriveState(mapper = CouponToStateMapper)
        // A missing value, a null collection or an empty one all hide the menu: a coupon with two
        // sheet actions shows it, a result with no coupon value hides it.
        val actions by actionsState

        // Display more options menu
        AnimatedVisibility(
            visible = actions.valueOrNull()?.isNotEmpty() ?: false,
            label = "More option icon",
            content = { MoreOptionsButtonContent(
                analyticsTracker = analyticsTracker,
                navController = navController,
                viewModel = viewModel,
                enabled = enabled,
            )(this) },
        )
    }
}

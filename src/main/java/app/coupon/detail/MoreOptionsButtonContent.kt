/*
 * Draws the app bar's more-options icon button inside an AnimatedVisibility scope. Each
 * composition builds a fresh MoreMenuClickAction from the tracker, navigation controller and view
 * model, and reads the enabled State so the button's enabled flag follows it.
 */
package app.coupon.detail

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavController
import app.analytics.AnalyticsTracker
import app.coupon.viewmodel.CouponDetailViewModel
import app.ui.component.AndroidNavIconButton

internal class MoreOptionsButtonContent(
    private val analyticsTracker: AnalyticsTracker?,
    private val navController: NavController,
    private val viewModel: CouponDetailViewModel,
    private val enabled: State<Boolean>,
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // with(scope) makes the AnimatedVisibilityScope an implicit receiver for the button call.
        with(scope) {
            AndroidNavIconButton(
                icon = moreOptionsIcon,
                contentDescription = "More options",
                onClick = MoreMenuClickAction(
                    analyticsTracker = analyticsTracker,
                    navController = navController,
                    viewModel = viewModel,
                ),
                enabled = enabled.value,
            )
        }
    }
}

/*
 * Adds a refresh button to the generic error placeholder that reloads the coupon through
 * RetryAction; the button is visible only while enabled is false.
 */
package app.coupon.detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.coupon.viewmodel.CouponDetailViewModel
import app.ui.component.GenericErrorPlaceholderScope

internal class GenericErrorContent(
    private val enabled: Boolean,
    private val viewModel: CouponDetailViewModel,
) {
    @Composable
    fun GenericErrorPlaceholderScope.renderErrorPlaceholder() {
        refreshButton(
            visible = !enabled,
            onClick = remember(viewModel) { RetryAction(viewModel) },
        )
    }
}

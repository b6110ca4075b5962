/*
 * Shows the coupon status badge in a row and animates between contents as the coupon result
 * changes. StatusResultSelector supplies the content key, so a transition runs only when that key
 * changes, and CouponDetailLambdas.animatedCouponContentLambda draws each state.
 */
package app.coupon.detail

import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.foundation.layout.RowScope
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.coupon.Coupon

internal class StatusBadgeSection(
    private val couponResult: State<Result<Coupon>>,
) {
    @Composable
    fun RowScope.renderStatusBadge() {
        AnimatedContent(
            targetState = couponResult.value,
            contentKey = StatusResultSelector,
            label = "Status badge",
            content = CouponDetailLambdas.animatedCouponContentLambda,
        )
    }
}

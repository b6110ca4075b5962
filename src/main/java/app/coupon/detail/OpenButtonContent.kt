/*
 * Draws the label of an open-style coupon action button: the action's icon, a spacer, then the
 * action's full name, both looked up from the one CouponAction given.
 */
package app.coupon.detail

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.coupon.ui.getActionFullName
import app.coupon.ui.getActionIcon
import app.ui.component.ButtonRowScope
import com.linecorp.renvizo.core.model.coupon.CouponAction

internal class OpenButtonContent(
    private val couponAction: CouponAction,
) {
    @Composable
    fun ButtonRowScope.renderOpenButton() {
        // No content description is set on the icon because the Text after it names the action.
        Icon(
            painter = painterResource(id = couponAction.getActionIcon()),
            contentDescription = null,
        )
        leadingIconSpacer()
        Text(
            text = couponAction.getActionFullName(),
        )
    }
}

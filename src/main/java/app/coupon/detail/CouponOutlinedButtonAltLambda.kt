package app.coupon.detail

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.coupon.ui.getActionFullName
import app.coupon.ui.getActionIcon
import app.ui.component.ButtonRowScope
import com.linecorp.renvizo.core.model.coupon.CouponAction
import androidx.compose.material3.Icon
import androidx.compose.material3.Text

/**
 * Outlined button content: the action's icon followed by its full name.
 */
internal fun CouponOutlinedButtonAltLambda(action: CouponAction): @Composable ButtonRowScope.() -> Unit = {
    Icon(painter = painterResource(getActionIcon(action)), contentDescription = null)
    IconSpacer()
    Text(text = getActionFullName(action))
}

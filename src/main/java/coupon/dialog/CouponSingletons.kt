/*
 * Holds single, reusable composable lambdas that each render one string resource as Text. Callers
 * can pass the same instance into a slot rather than building a new lambda each time. Text slots
 * take plain composables, while button content needs a ButtonRowScope receiver.
 */
package coupon.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.campaigns.StringRes
import app.ui.component.ButtonRowScope
import androidx.compose.material.Text

/**
 * Internal, so visible only inside this module.
 */
internal object CouponSingletons {
  val couponLabel1Text: @Composable () -> Unit = {
    Text(stringResource(StringRes.couponLabel1))
  }
  val couponLabel2Text: @Composable () -> Unit = {
    Text(stringResource(StringRes.couponLabel2))
  }
  val couponButtonLabel3Content: @Composable ButtonRowScope.() -> Unit = {
    Text(stringResource(StringRes.couponButtonLabel3))
  }
  val firstCancelButtonContent: @Composable ButtonRowScope.() -> Unit = {
    Text(stringResource(StringRes.cancel))
  }
  val couponLabel5Text: @Composable () -> Unit = {
    Text(stringResource(StringRes.couponLabel5))
  }
  val couponLabel6Text: @Composable () -> Unit = {
    Text(stringResource(StringRes.couponLabel6))
  }
  val couponButtonLabel7Content: @Composable ButtonRowScope.() -> Unit = {
    Text(stringResource(StringRes.couponButtonLabel7))
  }
  /**
   * Renders the same cancel string as firstCancelButtonContent but is a separate instance.
   */
  val secondCancelButtonContent: @Composable ButtonRowScope.() -> Unit = {
    Text(stringResource(StringRes.cancel))
  }
}

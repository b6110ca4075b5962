/*
 * Lists the two coupon listing tabs; getFullName reads each tab's label from string resources, so
 * it can only run during composition.
 */
package coupon.listing2

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.campaigns.StringRes

enum class ListingTab {
  SellerCoupon,
  LineSubsidizedCoupon,

  ;
  @Composable
  internal fun getFullName(): String {
    return when (this) {
      SellerCoupon -> stringResource(StringRes.listingTabSellerCoupon)
      LineSubsidizedCoupon -> stringResource(StringRes.listingTabLineSubsidizedCoupon)
    }
  }
}

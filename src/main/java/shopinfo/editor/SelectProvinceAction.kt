/*
 * Sends a province field event through the analytics tracker when invoked; with no tracker it does
 * nothing.
 */
package shopinfo.editor

import analyticsTracker.AnalyticsTracker
import app.shop.info.ShopInfoEvents
import app.shopinfo.ShopInfoField

private class SelectProvinceAction(private val analyticsTracker: AnalyticsTracker?) : () -> Unit {
  override fun invoke() {
    analyticsTracker?.track(
      ShopInfoEvents.createFieldEvent(ShopInfoField.Province)
    )
  }
}

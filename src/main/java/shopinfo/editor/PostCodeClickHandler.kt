/*
 * Sends an analytics field-click event for the postal code field when invoked; with no tracker
 * supplied, invoking it does nothing.
 */
package shopinfo.editor

import analytics.AnalyticsTracker
import app.shop.info.ShopInfoEvents
import app.shopinfo.ShopInfoField
import kotlin.jvm.functions.Function0

internal class PostCodeClickHandler(
    private val analyticsTracker: AnalyticsTracker?
) : Function0<Unit> {

    override fun invoke() {
        analyticsTracker?.track(ShopInfoEvents.fieldClick(ShopInfoField.PostCode))
    }

}

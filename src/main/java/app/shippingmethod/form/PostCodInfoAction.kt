/*
 * Tap handler for the cash-on-delivery info button. It logs a click tagged as the add form, then
 * navigates to the cash-on-delivery info route, so the event is recorded before the screen
 * changes.
 */
package app.shippingmethod.form

import analytics.AnalyticsTracker
import androidx.navigation.NavController
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethodFormData
import geolocation.picker.ShippingFormUtilKt
import geolocation.picker.ShippingRoute

internal class PostCodInfoAction(
    private val tracker: AnalyticsTracker?,
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        tracker?.track(ShippingFormUtilKt.clickEvent(ShippingMethodFormData.FormAction.Add, "th_post_cod_info"))
        navController.navigate(ShippingRoute.CodByThaiPost.route)
    }
}

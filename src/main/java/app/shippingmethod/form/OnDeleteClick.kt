/*
 * Click handler for the delete action on the edit form: it records two analytics events and then
 * navigates to the delete confirmation route rather than deleting anything itself.
 */
package app.shippingmethod.form

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import androidx.navigation.NavController
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethodFormData
import geolocation.picker.ShippingRoute
import geolocation.picker.clickEvent
import kotlin.jvm.functions.Function0

class OnDeleteClick(
    private val tracker: AnalyticsTracker?,
    private val navController: NavController,
) : Function0<Unit> {
    override fun invoke() {
        // With a null tracker both events are skipped, but navigation still runs.
        tracker?.track(AnalyticsEvent.create("myshop-settings-shipping_settings_form", "delete", "formType" to "edit"))
        tracker?.track(clickEvent(ShippingMethodFormData.FormAction.Edit, "delete"))
        navController.navigate(route = ShippingRoute.ConfirmDelete.route)
    }
}

/*
 * Click handler for the choose-from-map option. It tracks an event tagged with whether location
 * permission is granted, marks the picker selection as ChooseFromMap, and then opens the Map
 * route.
 */
package app.shippingmethod.form

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import geolocation.picker.GeolocationPickerState
import geolocation.picker.ShippingFormSource
import routing.AppNavigator
import shipping.location.compose.LiveGpsLocationState

private class ChooseFromMapAction(
    private val analyticsTracker: AnalyticsTracker?,
    private val liveGpsLocationState: LiveGpsLocationState,
    private val geolocationPickerState: GeolocationPickerState,
    private val navController: AppNavigator,
) : () -> Unit {
    override fun invoke() {
        analyticsTracker?.track(
            AnalyticsEvent.create(
                "myshop-settings-shipping_settings_form.pickup_location",
                "choose_from_map",
                "allowLocation" to if (liveGpsLocationState.isPermissionGranted()) {
                    "on"
                } else {
                    "off"
                }
            )
        )

        // Set before navigating, so the selection is already stored when ConfirmLocationAction
        // later reads selectedItem for its clickSource.
        geolocationPickerState.selectedItem.value = ShippingFormSource.ChooseFromMap
        navController.navigate("Map", NavigateToMapOptions)
    }
}

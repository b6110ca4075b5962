/*
 * Handles a tap on the current-location entry. It logs an analytics event, switches the
 * geolocation picker to current-location search, and then resolves the device location in a
 * coroutine through handlePreconditions. The precondition callbacks request permission or open the
 * LocationPermissionDeniedOnce or GpsUnavailableWarning dialog routes. When a location comes back,
 * the map camera moves to it and the Map destination opens with MapNavigateOptions.
 */
package app.shippingmethod.form

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.maps.android.compose.CameraPositionState
import geolocation.picker.GeolocationPickerEntry
import geolocation.picker.GeolocationPickerState
import geolocation.picker.ShippingFormSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import shipping.location.compose.LiveGpsLocationState
import shipping.location.compose.LiveGpsLocationState.LocationState
import shipping.location.compose.handlePreconditions

private class CurrentLocationClickAction(
    private val analyticsTracker: AnalyticsTracker?,
    private val gpsState: LiveGpsLocationState,
    private val geolocationState: GeolocationPickerState,
    private val coroutineScope: CoroutineScope,
    private val locationState: State<LocationState>,
    private val cameraPositionState: CameraPositionState,
    private val navController: NavHostController
) : Function0<Unit> {

    override fun invoke() {
        processClick()
    }

    private fun processClick() {
        // The event label depends on whether GPS location is available at the moment of the click,
        // and it is computed before any picker state changes below.
        analyticsTracker?.track(
            AnalyticsEvent.create(
                "myshop-settings-shipping_settings_form.pickup_location",
                if (gpsState.isLocationAvailable()) {
                    "current_location"
                } else {
                    "turn_on_location_access"
                }
            )
        )

        geolocationState.selectedItem.value = ShippingFormSource.CurrentLocation
        geolocationState.mode.value = GeolocationPickerEntry.CurrentLocationSearch

        // The location state is read once, before the launch, so the coroutine works on the value
        // seen at click time rather than a later one.
        val currentState = locationState.value
        coroutineScope.launch {
            // A null result ends the coroutine here, so the camera is not moved and Map is not
            // opened.
            val location = handlePreconditions(
                locationState = currentState,
                onPermissionRequired = { gpsState.requestLocationPermission() },
                onPermissionDenied = {
                    navController.navigate("LocationPermissionDeniedOnce")
                },
                onServiceDisabled = {
                    navController.navigate("GpsUnavailableWarning")
                }
            ) ?: return@launch

            // Zoom in on the resolved location, then return to the map
            val cameraUpdate: CameraUpdate = CameraUpdateFactory.newLatLngZoom(location, 18f)
            // The camera moves before navigating, so the Map screen opens already centred on the
            // location at zoom 18.
            cameraPositionState.move(cameraUpdate)

            navController.navigate("Map", MapNavigateOptions)
        }
    }
}

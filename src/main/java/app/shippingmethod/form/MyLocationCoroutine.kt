/*
 * Suspending step for a my-location action. It passes the current location state to
 * handlePreconditions along with callbacks that request permission or open the denied-once and
 * GPS-warning routes. When a coordinate comes back, it animates the map there.
 */
package app.shippingmethod.form

import androidx.compose.runtime.State
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.maps.android.compose.CameraPositionState
import shipping.location.compose.LiveGpsLocationState
import shipping.location.compose.handlePreconditions
import androidx.navigation.NavController

// Moves the camera to the current location once permission and GPS checks have passed.
private suspend fun MyLocationCoroutine(
    state: CameraPositionState,
    locationState: State<LiveGpsLocationState.LocationState>,
    liveGpsLocationState: LiveGpsLocationState,
    navController: NavController,
) {
    // On a null result the function returns at once and the camera stays where it is.
    val location = handlePreconditions(
        locationState = locationState.value,
        onRequestLocationPermission = PermissionRequestAction(liveGpsLocationState),
        onNavigateToLocationDeniedOnce = NavigateDeniedOnceAction(navController),
        onNavigateToGpsUnavailableWarning = NavigateGpsWarningAction(navController),
    ) ?: return
    // Zoom level 18 with a 400 ms animation, the same duration AnimateCameraJob uses.
    val cameraUpdate = CameraUpdateFactory.newLatLngZoom(location, 18f)
    state.animate(
        cameraUpdate,
        durationMs = 400,
    )
}

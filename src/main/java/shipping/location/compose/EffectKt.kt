/*
 * Tracks the device's location for Compose screens and records map camera analytics.
 * rememberLiveGpsLocationState keeps one LiveGpsLocationState and restarts its updates whenever
 * permission or provider status changes, stopping the old listener first. startLocationUpdates
 * checks permission, the LocationManager and the provider in that order, and publishes the first
 * failing case as LocationState. When all checks pass, it registers a listener that writes fixes
 * and provider changes into the same observable state. handlePreconditions turns that state into a
 * LatLng or a callback, while MapCameraMovingEffect logs a finished camera move and then calls its
 * tracking callback.
 */
package shipping.location.compose

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import app.analytics.AnalyticsTracker
import app.analytics.analyticsEvent
import app.permissions.LocationPermissions
import app.permissions.isGranted
import app.permissions.rememberPermissionsState
import app.tracking.compose.trackerLocal
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraMoveStartedReason
import com.google.maps.android.compose.CameraPositionState
import com.linecorp.renvizo.core.model.Coordinate
import geolocation.picker.toLatLng
import kotlinx.coroutines.delay

/**
 * Both coarse and fine permissions are requested together, and the granted check below accepts
 * either one.
 */
private val LOCATION_PERMISSIONS = listOf(
    Manifest.permission.ACCESS_COARSE_LOCATION,
    Manifest.permission.ACCESS_FINE_LOCATION
)

@Composable
fun rememberLiveGpsLocationState(onResult: (Map<String, Boolean>) -> Unit = {}) : LiveGpsLocationState{
    val context = LocalContext.current
    val permissions = rememberPermissionsState(permissions = LOCATION_PERMISSIONS, onResult = onResult)

    // Created only once, with no keys, so it keeps the first context and permissions object it
    // saw.
    val liveGpsLocationState = remember {
        LiveGpsLocationState(
            context = context,
            locationPermissions = permissions,
        )
    }

    // The keys are read during composition, so a change in any of them disposes the effect,
    // removing the old listener, before startLocationUpdates runs again with fresh checks.
    DisposableEffect(permissions.allGranted(), permissions.shouldShowRationale(), liveGpsLocationState.isProviderEnabled()) {
        liveGpsLocationState.startLocationUpdates()
        onDispose { liveGpsLocationState.stopLocationUpdates() }
    }

    return liveGpsLocationState
}

/**
 * Only Granted yields a value, and Loading and Error fall to null. For NotGranted(false), the
 * dialog is launched and onPermissionDenied also fires 80 ms later, while NotGranted(true)
 * launches only the dialog.
 */
suspend fun LiveGpsLocationState.LocationState.handlePreconditions(
    onLaunchPermissionRequestDialog: () -> Unit,
    onPermissionDenied: () -> Unit,
    onGpsUnavailable: () -> Unit,
): LatLng? {

    return when(this) {
        is LiveGpsLocationState.LocationState.NotGranted -> {
            onLaunchPermissionRequestDialog()
            delay(80)
            // The flag comes from this state object, set when it was created, so the delay does
            // not refresh it.
            if (shouldShowRationale.not()) onPermissionDenied()

            null
        }

        is LiveGpsLocationState.LocationState.ProviderDisabled -> {
            onGpsUnavailable()
            null
        }

        is LiveGpsLocationState.LocationState.Granted -> coordinate?.toLatLng()

        else -> null
    }

}

// True when at least one of the requested location permissions is granted
private fun isLocationPermissionGranted(permissions: LocationPermissions) : Boolean {
    // An empty list of permission states gives false.
    return permissions.permissionStates().any { it.status.isGranted }
}

/**
 * Permission queries such as shouldShowRationale are delegated to the wrapped object, and
 * startLocationUpdates checks permission itself before requesting updates.
 */
@SuppressLint("MissingPermission")
class LiveGpsLocationState(
    private val context: Context,
    private val locationPermissions: LocationPermissions,
) : LocationPermissions by locationPermissions {
    /**
     * Starts as Loading and is only written by this class; callers observe the read-only
     * locationState.
     */
    private val state = mutableStateOf<LocationState>(LocationState.Loading)
    val locationState: State<LocationState> = state

    /**
     * May be null; stopLocationUpdates tolerates that, and startLocationUpdates looks up its own
     * manager.
     */
    private val locationManager = context.getSystemService(LocationManager::class.java)

    fun isPermissionGranted() = isLocationPermissionGranted(this)

    fun isProviderEnabled() = locationManager.isProviderEnabled(locationProvider)

    /**
     * Holds the one listener currently registered, so it can be removed before a new one is added
     * or on dispose.
     */
    private var listener: LocationListener? = null

    internal fun stopLocationUpdates() {
        listener?.let { locationManager?.removeUpdates(it) }
        listener = null
    }

    /**
     * The first failed check sets the state and returns without registering anything.
     */
    fun startLocationUpdates() {
        if (isLocationPermissionGranted(this).not()) {
            state.value = LocationState.NotGranted(shouldShowRationale())
            return
        }

        val locationManager = ContextCompat.getSystemService(context, LocationManager::class.java)
        if (locationManager == null) {
            state.value = LocationState.Error(IllegalStateException("No LocationManager found"))
            return
        }

        if (locationManager.isProviderEnabled(locationProvider).not()) {
            state.value = LocationState.ProviderDisabled
            return
        }

        // Removing the previous listener keeps repeated starts from stacking listeners on the
        // manager.
        listener?.let { locationManager.removeUpdates(it) }
        // Updates arrive at most every 400 ms and only after moving at least 5 metres.
        locationManager.requestLocationUpdates(locationProvider, 400, 5f,  object : LocationListener {
            override fun onLocationChanged(location: Location) {
                state.value = LocationState.Granted(
                    Coordinate(
                        location.latitude,
                        location.longitude
                    )
                )
            }

            override fun onProviderDisabled(provider: String) {
                super.onProviderDisabled(provider)
                state.value = LocationState.ProviderDisabled
            }

            override fun onProviderEnabled(provider: String) {
                super.onProviderEnabled(provider)
                // Stays Loading until the next fix arrives and sets Granted.
                state.value = LocationState.Loading
            }
        }.also { listener = it })
    }

    sealed class LocationState {
        data object Loading : LocationState()
        data class NotGranted(val shouldShowRationale : Boolean) : LocationState()
        data class Granted(val coordinate: Coordinate?) : LocationState()
        data object ProviderDisabled: LocationState()
        /**
         * The throwable is kept private, so observers can tell an error occurred but cannot read
         * its cause.
         */
        class Error(private val throwable : Throwable) : LocationState()
    }

    companion object {
        /**
         * From API 31 onward the fused provider is used; older devices fall back to GPS.
         */
        private val locationProvider = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            LocationManager.FUSED_PROVIDER
        } else {
            LocationManager.GPS_PROVIDER
        }
    }
}

/**
 * Runs when zoom or isMoving changes, including first composition, and acts only once the camera
 * is still. For example, with zoom 15 and a pinch to 17, it logs move_pin with "drag" and
 * zoom_change with zoomLevel "17.0".
 */
@Composable
fun MapCameraMovingEffect(
    cameraPositionState: CameraPositionState,
    zoom : Float,
    allowLocationTracking : String,
    trackingCallBack : () -> Unit
) {
    // With no tracker, events are skipped but the callback still runs.
    val tracker: AnalyticsTracker? = trackerLocal.current

    LaunchedEffect(key1 = cameraPositionState.position.zoom, key2 = cameraPositionState.isMoving) {

        if (!cameraPositionState.isMoving) {
            when (cameraPositionState.cameraMoveStartedReason) {
                CameraMoveStartedReason.DEVELOPER_ANIMATION -> {
                    tracker?.track(
                        analyticsEvent(
                            "myshop-settings-shipping_settings_form.pickup_location",
                            "move_pin",
                            "clickTargetType" to "click",
                            "allowLocation" to allowLocationTracking
                        )
                    )
                    // The passed zoom is the reference value, so a move that keeps the same zoom
                    // logs only move_pin.
                    if (cameraPositionState.position.zoom != zoom) {
                        tracker?.track(
                            analyticsEvent(
                                "myshop-settings-shipping_settings_form.pickup_location",
                                "zoom_change",
                                "clickTargetType" to "click",
                                "allowLocation" to allowLocationTracking,
                                "zoomLevel" to cameraPositionState.position.zoom.toString()
                            )
                        )
                    }
                }
                CameraMoveStartedReason.GESTURE -> {
                    tracker?.track(
                        analyticsEvent(
                            "myshop-settings-shipping_settings_form.pickup_location",
                            "move_pin",
                            "clickTargetType" to "drag",
                            "allowLocation" to allowLocationTracking
                        )
                    )
                    if (cameraPositionState.position.zoom != zoom) {
                        tracker?.track(
                            analyticsEvent(
                                "myshop-settings-shipping_settings_form.pickup_location",
                                "zoom_change",
                                "clickTargetType" to "drag",
                                "allowLocation" to allowLocationTracking,
                                "zoomLevel" to cameraPositionState.position.zoom.toString()
                            )
                        )
                    }
                }
                else -> {}
            }
            // Called on every stop, whatever the move reason, including ones that log nothing.
            trackingCallBack.invoke()
        }
    }
}

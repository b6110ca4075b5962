/*
 * Moves the map camera to the live GPS coordinate at zoom 18, but only while location is granted,
 * the counter in dialogShownState is below 1 and no pin is placed. A successful move raises the
 * counter, so later calls skip it.
 */
package app.shippingmethod.form

import androidx.compose.runtime.MutableIntState
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.maps.android.compose.CameraPositionState
import geolocation.picker.GeolocationPickerState
import geolocation.picker.toLatLng
import kotlinx.coroutines.delay
import shipping.location.compose.LiveGpsLocationState

internal suspend fun GpsLocationCameraEffect(
    uiState: LiveGpsLocationState.LocationState,
    viewModel: GeolocationPickerState,
    cameraPositionState: CameraPositionState,
    dialogShownState: MutableIntState,
) {
    if (uiState is LiveGpsLocationState.LocationState.Granted && dialogShownState.intValue < 1 && viewModel.pinLocation == null) {   // 地理位置資訊開啟後，第一次更新才移動畫面
        delay(80)
        // A missing coordinate or failed conversion returns before the counter rises, so a later
        // location update can still move the camera.
        val gpsLocation = uiState.coordinate ?: return
        val gpsGeolocation = gpsLocation.toLatLng() ?: return
        cameraPositionState.move(CameraUpdateFactory.newLatLngZoom(gpsGeolocation, 18f))
        dialogShownState.intValue = dialogShownState.intValue + 1
    }
}

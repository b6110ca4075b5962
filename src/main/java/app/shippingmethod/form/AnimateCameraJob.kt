/*
 * Suspends while animating the map camera to the given update over 400 ms.
 */
package app.shippingmethod.form

import com.google.android.gms.maps.CameraUpdate
import com.google.maps.android.compose.CameraPositionState

private suspend fun AnimateCameraJob(state: CameraPositionState, cameraUpdate: CameraUpdate) {
    state.animate(
        cameraUpdate,
        durationMs = 400,
    )
}

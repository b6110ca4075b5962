/*
 * Animates the given camera state to the given update over 400 ms. run suspends, so it must be
 * called from a coroutine.
 */
package app.shippingmethod.form

import com.google.android.gms.maps.CameraUpdate
import com.google.maps.android.compose.CameraPositionState

internal class CameraAnimateJob(
    private val state: CameraPositionState,
    private val update: CameraUpdate,
) {
    suspend fun run() {
        this.state.animate(this.update, 400)
    }
}

/*
 * Error callback that ignores the throwable, which may be null, and moves the camera straight to
 * the stored update without animating.
 */
package app.shippingmethod.form

import com.google.android.gms.maps.CameraUpdate
import com.google.maps.android.compose.CameraPositionState

internal class CameraMoveOnError(
    private val state: CameraPositionState,
    private val update: CameraUpdate,
) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        state.move(update)
    }
}

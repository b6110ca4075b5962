/*
 * Behaves the same as CameraMoveOnError: whatever throwable arrives, even null, the camera jumps
 * to the stored update with no animation.
 */
package app.shippingmethod.form

import com.google.android.gms.maps.CameraUpdate
import com.google.maps.android.compose.CameraPositionState

internal class CameraMoveOnErrorHandler(
    private val state: CameraPositionState,
    private val update: CameraUpdate,
) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        this.state.move(this.update)
    }
}

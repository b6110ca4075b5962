/*
 * Lets the pin address refresh be passed wherever a no-argument callback is expected, always
 * acting on the state given at construction.
 */
package app.shippingmethod.form

import geolocation.picker.GeolocationPickerState

/**
 * A wrapper function delegating to [GeolocationPickerState.refreshPinAddress].
 */
internal class PinRefreshReference(
    private val state: GeolocationPickerState,
) : () -> Unit {
    override fun invoke() {
        state.refreshPinAddress()
    }
}

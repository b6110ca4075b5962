/*
 * Click handler for confirming the pin. It tracks the current selection source, then passes the
 * resolved place to onLocationSelected.
 */
package app.shippingmethod.form

import androidx.compose.runtime.State
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.getOrNull
import com.linecorp.renvizo.core.model.PlaceWithAddress
import geolocation.picker.GeolocationPickerState

private class ConfirmLocationAction(
    private val analyticsTracker: AnalyticsTracker?,
    private val geolocationPickerState: GeolocationPickerState,
    private val onLocationSelected: (PlaceWithAddress) -> Unit,
    private val result: State<Result<PlaceWithAddress>>,
) : () -> Unit {
    override fun invoke() {
        analyticsTracker?.track(
            AnalyticsEvent.create(
                "myshop-settings-shipping_settings_form.pickup_location",
                "confirm_location",
                "clickSource" to geolocationPickerState.selectedItem.value?.trackingValue.toString()
            )
        )

        // The event has already been sent at this point. When getOrNull yields null, the method
        // returns without calling onLocationSelected.
        val pinAddress = result.value.getOrNull() ?: return

        onLocationSelected(pinAddress)
    }
}

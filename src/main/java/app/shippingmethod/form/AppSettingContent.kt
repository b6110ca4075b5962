/*
 * Shows the warning dialog for disabled location access as a navigation destination's content,
 * using the app-setting entry. Each of its two callbacks first records a pickup-location event, if
 * a tracker was supplied, and then calls k0 on the nav controller. The event carries the popup
 * name and a click source read from the picker state's current mode. Confirming records
 * "go_to_settings" and dismissing records "cancel".
 */
package app.shippingmethod.form

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import dialog.NoGpsWarningDialogContent
import shipping.method.ui.SettingsEntry
import geolocation.picker.GeolocationPickerState

internal class AppSettingContent(
    private val analyticsTracker: AnalyticsTracker?,
    private val pickerState: GeolocationPickerState,
    private val navController: NavHostController,
) : Function3<NavBackStackEntry, Composer, Int, Unit> {

    /**
     * The back-stack entry is not read; changed is passed only to the trace start marker.
     */
    override fun invoke(it: NavBackStackEntry, composer: Composer, changed: Int) {
        if (isTraceInProgress()) {
            traceEventStart(
                241712342,
                changed,
                -1,
                "com.linecorp.renvizo.feature.settings.shop.shipping_method.screen.GeoLocationPickerScreen.<anonymous>.<anonymous>.<anonymous> (GeoLocationPickerScreen.kt:477)",
            )
        }

        val onOkClicked: () -> Unit = {
            val tracker = analyticsTracker

            if (tracker != null) {
                // The mode is read when the click happens, not at composition, so the source
                // reflects the state at click time.
                val mode = pickerState.getMode()
                val source = mode.value

                // Falls back to the text "null" when the mode has no value or its tracking value
                // is null, so the clickSource key is present in every tracked event.
                val clickSource = source?.getTrackingValue()?.toString() ?: "null"

                tracker.track(AnalyticsEvent.create("myshop-settings-shipping_settings_form.pickup_location", "go_to_settings", "popupName" to "turn_on_location_access", "clickSource" to clickSource))
            }

            navController.k0()
        }

        // Sends the same payload as the confirm path and differs only in the action name,
        // "cancel".
        val onDismissRequest: () -> Unit = {
            val tracker = analyticsTracker

            if (tracker != null) {
                val mode = pickerState.getMode()

                val source = mode.value

                val clickSource = source?.getTrackingValue()?.toString() ?: "null"

                tracker.track(AnalyticsEvent.create("myshop-settings-shipping_settings_form.pickup_location", "cancel", "popupName" to "turn_on_location_access", "clickSource" to clickSource))
            }

            navController.k0()
        }

        // The flags argument works out to 6: 0 shifted left, masked with 112 and shifted back
        // stays 0, and OR 6 gives 6.
        NoGpsWarningDialogContent(
            SettingsEntry.MyShopAppSetting,
            onOkClicked,
            onDismissRequest,
            null,
            composer,
            (((0 shl 3) and 112) shr 3) or 6,
            8,
        )

        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}

/*
 * Shows the warning dialog for disabled location access as a navigation destination's content,
 * using the device-location setting entry. When a tracker exists, confirming records a
 * "go_to_settings" event and dismissing records "cancel". Both events go under the pickup-location
 * form, with the popup name and a click source taken from the picker state's mode. Either way, the
 * callback then calls k0 on the nav controller, and trace markers wrap the body while tracing is
 * active.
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

internal class DeviceLocationSettingContent(
    private val analyticsTracker: AnalyticsTracker?,
    private val pickerState: GeolocationPickerState,
    private val navController: NavHostController,
) : Function3<NavBackStackEntry, Composer, Int, Unit> {

    /**
     * The back-stack entry is unused; changed feeds only the trace start.
     */
    override fun invoke(it: NavBackStackEntry, composer: Composer, changed: Int) {
        if (isTraceInProgress()) {
            traceEventStart(
                -2140205971,
                changed,
                -1,
                "com.linecorp.renvizo.feature.settings.shop.shipping_method.screen.GeoLocationPickerScreen.<anonymous>.<anonymous>.<anonymous> (GeoLocationPickerScreen.kt:449)",
            )
        }

        val settingEntry = SettingsEntry.DeviceLocationSetting

        val onOkClicked: () -> Unit = {
            val tracker = analyticsTracker

            if (tracker != null) {
                // Read on each click rather than at composition, so the click source matches the
                // mode when the dialog is confirmed.
                val mode = pickerState.getMode()

                val activeEntry = mode.value
                // A missing mode value or tracking value is sent as the text "null" rather than
                // dropped from the event.
                val clickSource = activeEntry?.getTrackingValue()?.toString() ?: "null"

                tracker.track(
                    AnalyticsEvent.create(
                        "myshop-settings-shipping_settings_form.pickup_location",
                        "go_to_settings",
                        "popupName" to "turn_on_location_access",
                        "clickSource" to clickSource,
                    )
                )
            }
            navController.k0()
        }

        // Same event fields as the confirm path, differing only in the action name.
        val onDismissRequest: () -> Unit = {
            val tracker = analyticsTracker

            if (tracker != null) {
                val mode = pickerState.getMode()

                val activeEntry = mode.value
                val clickSource = activeEntry?.getTrackingValue()?.toString() ?: "null"

                tracker.track(
                    AnalyticsEvent.create(
                        "myshop-settings-shipping_settings_form.pickup_location",
                        "cancel",
                        "popupName" to "turn_on_location_access",
                        "clickSource" to clickSource,
                    )
                )
            }
            navController.k0()
        }

        // The flags argument evaluates to 6: (0 shl 3) is 0, masking with 112 and shifting right
        // keeps 0, and OR 6 gives 6.
        NoGpsWarningDialogContent(
            settingEntry,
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

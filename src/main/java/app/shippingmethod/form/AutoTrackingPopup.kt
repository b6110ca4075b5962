/*
 * Shows a modal popup offering to turn on automatic tracking, and lists the region-priced shipping
 * methods that are not about to be deleted. Both buttons log an analytics event under the same
 * screen name and pop the popup off the navigator's back stack. Only the enable path then asks the
 * view model to turn auto tracking on.
 */
package app.shippingmethod.form

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.getOrNull
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethod
import navigation.ShippingMethodNavigator
import geolocation.picker.ShippingMethodViewModel
import shippingdialog.EnableAutoTrackingDialogContent

internal object AutoTrackingPopup {

    @Composable
    fun render(
        results: Pair<Result<List<ShippingMethod>>, Result<List<ShippingMethod>>>,
        tracker: AnalyticsTracker?,
        navigator: ShippingMethodNavigator,
        viewModel: ShippingMethodViewModel,
    ) {
        // Only the second result of the pair is read. A failed or missing result gives an empty
        // list, so the dialog still appears.
        val disabledItems = results.second
            .getOrNull()
            ?.filter { !it.isMarkedAsDeletedSoon && it.pricingType.isRegionPricing }
            ?: emptyList()

        // The dismiss handler does nothing, so back presses and outside taps leave the dialog open
        // and only its two buttons close it.
        Dialog(onDismissRequest = NoOpAction) {
            // The enable event carries the ids of the listed methods joined by commas, so ids 4
            // and 9 give "4,9". The popup is popped before enableAutoTracking is called.
            EnableAutoTrackingDialogContent(
                disabledShippingMethods = disabledItems,
                onCancelClick = {
                    tracker?.track(
                        analyticsEvent = AnalyticsEvent.standard(
                            screenName = "shipping_settings/enable_auto_tracking_popup",
                            name = "cancel",
                        ),
                    )
                    navigator.popBackStack()
                },
                onEnableClick = {
                    tracker?.track(
                        analyticsEvent = AnalyticsEvent.standard(
                            screenName = "shipping_settings/enable_auto_tracking_popup",
                            name = "enable",
                            params = arrayOf(
                                "disabled_items" to disabledItems.map { it.id }.joinToString(","),
                            ),
                        ),
                    )
                    navigator.popBackStack()
                    viewModel.enableAutoTracking()
                },
            )
        }
    }

    /**
     * One shared no-op instance serves as the dialog's dismiss handler.
     */
    private data object NoOpAction : () -> Unit {
        override fun invoke() = Unit
    }

}

/*
 * Hosts a dialog that asks the user to update shop information and hands its content to a private
 * nested object. Both buttons log an analytics event under one screen name and pop the back stack.
 * The primary button then also runs the caller's onLater callback.
 */
package app.shippingmethod.form

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import navigation.ShippingMethodNavigator
import shipping.method.ui.UpdateShopInfoRequiredDialogContent

internal object UpdateAddressPopupHost {

    @Composable
    fun render(
        tracker: AnalyticsTracker?,
        navigator: ShippingMethodNavigator,
        onLater: () -> Unit,
    ) {
        // Back presses and outside taps go to UpdateAddressNoOpAction rather than to the
        // navigator.
        Dialog(onDismissRequest = UpdateAddressNoOpAction) {
            UpdateAddressPopupContent.run { render(tracker, navigator, onLater) }
        }
    }

    private object UpdateAddressPopupContent {
        @Composable
        fun render(
            tracker: AnalyticsTracker?,
            navigator: ShippingMethodNavigator,
            onLater: () -> Unit,
        ) {
            // The dismiss action logs "later" and does not call onLater. The primary action logs
            // "update", pops, and then calls onLater, so the callback runs after the dialog has
            // left the back stack.
            UpdateShopInfoRequiredDialogContent(
                onDismiss = {
                    tracker?.track(
                        analyticsEvent = AnalyticsEvent.standard(
                            screenName = "shipping_settings/update_address_popup",
                            name = "later",
                        ),
                    )
                    navigator.popBackStack()
                },
                onPrimaryBtnClick = {
                    tracker?.track(
                        analyticsEvent = AnalyticsEvent.standard(
                            screenName = "shipping_settings/update_address_popup",
                            name = "update",
                        ),
                    )
                    navigator.popBackStack()
                    onLater()
                },
            )
        }
    }

}


/*
 * Renders the confirmation content for turning off cash on delivery and wires it to analytics,
 * navigation and the view model. Cancel only logs and pops the back stack. Confirm logs, pops,
 * submits the form with cash on delivery off, and then resets the dirty state for that payment
 * method.
 */
package app.shippingmethod.form

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethodForm
import navigation.ShippingMethodNavigator
import payment.PaymentMethodType
import geolocation.picker.ShippingMethodViewModel
import shippingdialog.DisableCodConfirmDialogContent

internal object DisableCodPopupContent {

    @Composable
    fun render(
        tracker: AnalyticsTracker?,
        navigator: ShippingMethodNavigator,
        viewModel: ShippingMethodViewModel,
        formData: State<ShippingMethodForm>,
    ) {
        // Confirm reads formData.value when it is clicked, so the submitted copy reflects the
        // latest form. Both isCodEnabled and isCodFeeEnabled are forced to false, whatever they
        // held before.
        DisableCodConfirmDialogContent(
            onCancelClick = {
                tracker?.track(
                    analyticsEvent = AnalyticsEvent.standard(
                        screenName = "shipping_settings/disable_cod_confirm_popup",
                        name = "cancel",
                    ),
                )
                navigator.popBackStack()
            },
            onConfirmClick = {
                tracker?.track(
                    analyticsEvent = AnalyticsEvent.standard(
                        screenName = "shipping_settings/disable_cod_confirm_popup",
                        name = "confirm",
                    ),
                )
                navigator.popBackStack()
                viewModel.submitForm(formData.value.copy(isCodEnabled = false, isCodFeeEnabled = false))
                viewModel.resetDirtyMethod(PaymentMethodType.CashOnDelivery)
            },
        )
    }

}

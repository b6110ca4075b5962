/*
 * Handles the cash-on-delivery switch on the add form. It first logs the new switch value, then
 * either routes to a confirmation screen or writes the value into the view model's form data and
 * clears cash-on-delivery errors.
 */
package app.shippingmethod.form

import analytics.AnalyticsTracker
import androidx.compose.runtime.State
import androidx.navigation.NavController
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingCompany
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethodFormData
import shipping.error.ErrorField
import geolocation.picker.ShippingFormUtilKt
import geolocation.picker.ShippingMethodViewModel
import geolocation.picker.ShippingRoute

internal class CashOnDeliveryToggleAction(
    private val tracker: AnalyticsTracker?,
    private val navController: NavController,
    private val viewModel: ShippingMethodViewModel,
    private val formData: State<ShippingMethodFormData?>,
) : Function1<Boolean, Unit> {
    override operator fun invoke(isChecked: Boolean) {
        tracker?.track(
            ShippingFormUtilKt.fieldValueEvent(
                ShippingMethodFormData.FormAction.Add,
                ErrorField.CashOnDelivery,
                isChecked,
            ),
        )
        // The form data is read from its State on each toggle, so the check uses the current
        // company and verification flag.
        val companyData: ShippingCompany? = getShippingMethod(formData).shippingCompany
        // Switching off with a verified mobile number goes through a confirmation screen.
        if (companyData != null && companyData.hasMessenger && getShippingMethod(formData).isCodMobileNumberVerified && !isChecked) {
            // The form data is left unchanged on this path.
            navController.navigate(ShippingRoute.ConfirmDisableCod.route)
        } else {
            // Every other case takes this path, including switching on and companies without
            // hasMessenger. For example, isChecked false with an unverified number simply sets
            // cashOnDelivery to false.
            viewModel.setFormData(
                getShippingMethod(formData).copy(cashOnDelivery = isChecked),
            )
            viewModel.removeFormErrorsOfType(ErrorField.CashOnDelivery)
        }
    }
}

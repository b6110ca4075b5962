/*
 * Text-change callback for the cash-on-delivery mobile number. Each change copies the current form
 * with the new number into the view model and then drops mobile number errors, so a shown error
 * clears as soon as the field is edited.
 */
package app.shippingmethod.form

import androidx.compose.runtime.State
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethodFormData
import shipping.error.ErrorField
import geolocation.picker.ShippingMethodViewModel

internal class CodMobileNumberAction(
    private val viewModel: ShippingMethodViewModel,
    private val formData: State<ShippingMethodFormData?>,
) : Function1<String, Unit> {
    override operator fun invoke(`it`: String) {
        viewModel.setFormData(
            getShippingMethod(formData).copy(
                codMobileNumber = `it`,
            ),
        )
        viewModel.removeFormErrorsOfType(ErrorField.CodMobileNumber)
    }
}

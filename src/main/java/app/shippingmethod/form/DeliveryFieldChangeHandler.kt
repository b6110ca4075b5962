/*
 * Bridges a two-argument callback to the view model: each call saves the edited form data and then
 * drops only the errors of the edited field, so errors on other fields stay visible.
 */
package app.shippingmethod.form

import kotlin.jvm.internal.Lambda
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethodFormData
import shipping.error.ErrorField
import geolocation.picker.ShippingMethodViewModel

// Stores the edited delivery information and clears the errors of the edited field.
internal class DeliveryFieldChangeHandler(private val viewModel: ShippingMethodViewModel) : Lambda<Unit>(2), (ShippingMethodFormData, ErrorField) -> Unit
{
    fun onDeliveryFieldChanged(data: ShippingMethodFormData, field: ErrorField)
    {
        viewModel.updateFormData(data)
        viewModel.removeFormErrorsOfType(field)
    }

    override fun invoke(p1: ShippingMethodFormData, p2: ErrorField)
    {
        onDeliveryFieldChanged(p1, p2)
        return Unit
    }
}

/*
 * Generic field edit callback for the view model: each call stores the whole edited form data,
 * then removes only the errors of the named field, leaving errors of other fields in place.
 */
package app.shippingmethod.form

import kotlin.jvm.internal.Lambda
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethodFormData
import shipping.error.ErrorField
import geolocation.picker.ShippingMethodViewModel

// Stores the edited form data and clears the errors of the edited field.
internal class ShippingFieldChangeHandler(private val viewModel: ShippingMethodViewModel) : Lambda<Unit>(2), (ShippingMethodFormData, ErrorField) -> Unit
{
    fun onFieldChanged(data: ShippingMethodFormData, field: ErrorField)
    {
        viewModel.updateFormData(data)
        viewModel.removeFormErrorsOfType(field)
    }

    override fun invoke(p1: ShippingMethodFormData, p2: ErrorField)
    {
        onFieldChanged(p1, p2)
        return Unit
    }
}

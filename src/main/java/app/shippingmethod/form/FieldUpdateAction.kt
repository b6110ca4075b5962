/*
 * Generic field-change callback. It stores the given form data in the view model and then clears
 * errors for the given field, so callers pass both the updated copy and the field it touched.
 */
package app.shippingmethod.form

import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethodFormData
import shipping.error.ErrorField
import geolocation.picker.ShippingMethodViewModel

internal class FieldUpdateAction(
    private val viewModel: ShippingMethodViewModel,
) : Function2<ShippingMethodFormData, ErrorField, Unit> {
    override fun invoke(
        data: ShippingMethodFormData,
        field: ErrorField,
    ) {
        viewModel.setFormData(data)
        viewModel.removeFormErrorsOfType(field)
    }
}

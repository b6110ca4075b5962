/*
 * Edit callback for the delivery info fields: it stores the whole updated form data in
 * ShippingMethodViewModel, then asks the view model to remove errors recorded for the edited
 * field.
 */
package app.shippingmethod.form

import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethodFormData
import geolocation.picker.ShippingMethodViewModel
import kotlin.jvm.functions.Function2
import shipping.error.ErrorField

class OnDeliveryFieldChange(
    private val viewModel: ShippingMethodViewModel,
) : Function2<ShippingMethodFormData, ErrorField, Unit> {
    override fun invoke(data: ShippingMethodFormData, field: ErrorField) {
        this.viewModel.setFormData(data)
        this.viewModel.removeFormErrorsOfType(field)
    }
}

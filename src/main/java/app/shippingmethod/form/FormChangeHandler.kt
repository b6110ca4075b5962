/*
 * Applies an edited form to the view model, then clears the errors recorded for the field that
 * changed, so that field's message goes away once the user edits it.
 */
package app.shippingmethod.form

import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethodFormData
import geolocation.picker.ShippingMethodViewModel
import shipping.error.ErrorField

/** フォーム入力変更ハンドラ（入力更新 → 該当フィールドのエラー除去） */
internal class FormChangeHandler(
    private val viewModel: ShippingMethodViewModel,
) : (ShippingMethodFormData, ErrorField) -> Unit {
    override fun invoke(data: ShippingMethodFormData, field: ErrorField) {
        viewModel.updateFormData(data)
        viewModel.removeFormErrorsOfType(field)
    }
}

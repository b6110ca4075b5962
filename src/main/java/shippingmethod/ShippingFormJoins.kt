package shippingmethod

import app.resources.R
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethodFormData.FormAction

/** The shipping form's preview images: a Thai Post parcel, or any other company's. */
object ShippingFormDrawables {
    val thaiPostPreview: Int get() = R.drawable.shipping_form_thai_post_preview
    val shippingPreview: Int get() = R.drawable.shipping_form_preview
}

/** A form click event (geolocation.picker's), under the package the create form imports it from. */
fun clickEvent(formAction: FormAction, target: String, vararg others: Pair<String, String>) =
    geolocation.picker.clickEvent(formAction, target, *others)

package geolocation.picker

import analytics.AnalyticsEvent
import analytics.TrackingEvent
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethodFormData.FormAction

/** A shipping form event: the form's path, the clicked or changed target and its properties, as the form's events name them. */
fun AnalyticsEvent.Companion.create(path: String, target: String, vararg properties: Pair<String, String>) =
    TrackingEvent(path, target, properties.toMap())

/** The form's events called through their file's name, as the decompiled actions call them. */
object ShippingFormUtilKt {
    fun clickEvent(formAction: FormAction, target: String, vararg others: Pair<String, String>) = geolocation.picker.clickEvent(formAction, target, *others)
}

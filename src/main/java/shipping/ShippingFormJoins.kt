package shipping

import analytics.TrackingEvent
import androidx.compose.runtime.Composable
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethodFormData.FormAction
import shipping.error.ErrorField

// The shipping form's helpers under the names its shipping information card calls them by.

/** A form error's message: the text that its code names (geolocation.picker's error message). */
@Composable
fun localizeMessage(code: String?): String = geolocation.picker.errorMessageOf(arg = code.orEmpty())

/** The event of a tap on a form field, in the add or edit form. */
fun trackingOf(formAction: FormAction, field: ErrorField): TrackingEvent = geolocation.picker.fieldEvent(formAction, field)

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
    fun fieldValueEvent(formType: FormAction, field: shipping.error.ErrorField, state: Boolean) = geolocation.picker.fieldValueEvent(formType, field, state)
}

/** The form's events under the names the create form's handlers call them by. */
object ShippingMethodEvents {
    fun fieldToggled(formType: FormAction, field: shipping.error.ErrorField, state: Boolean) = fieldValueEvent(formType, field, state)
}

/** The form's error message in the decompiled call form: nulls stand for the defaults, a missing code for none. */
@Suppress("UNUSED_PARAMETER")
@androidx.compose.runtime.Composable
internal fun errorMessageOf(
    errorKey: String?, fallback: String?, arg: String?, defaultMessage: String,
    composer: androidx.compose.runtime.Composer, changed: Int, default: Int,
) = errorMessageOf(errorKey ?: "shipping_method_form_error_code", fallback.orEmpty(), arg.orEmpty(), defaultMessage)

/** A form error's message by its code, and a field's tap event of the add or edit form, as the rate type card calls them. */
@androidx.compose.runtime.Composable
fun ErrorMessageOf(errorCode: String?): String = errorMessageOf(arg = errorCode.orEmpty())

/** The same, under the name the pickup location card calls. */
@androidx.compose.runtime.Composable
internal fun errorMessageOf(errorCode: String?): String = ErrorMessageOf(errorCode)

fun FormAction.fieldEvent(field: shipping.error.ErrorField) = fieldEvent(this, field)

/*
 * Holds small helpers for the shipping form screens. They convert between Coordinate and Maps
 * LatLng, observe the current navigation route while skipping dialogs, look up error messages, and
 * build tracking events. Every event builder goes through AnalyticsEvent.create. The click, field
 * and field-value events pick their path from whether the action is Add, and the form event uses a
 * fixed path and turns the form data into string parameters.
 */
package geolocation.picker

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.common2.ResourceUtils
import com.google.android.gms.maps.model.LatLng
import com.linecorp.renvizo.core.model.Coordinate
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethodFormData
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethodFormData.FormAction
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import analytics.AnalyticsEvent
import analytics.TrackingEvent
import shipping.error.ErrorField

internal fun Coordinate.toLatLng() = LatLng(lat, long)

@Composable
internal fun NavController.collectRouteExceptDialogAsState(): State<String?> {
  // Keyed on this controller, so a new NavController gets a new flow; without remember, each
  // recomposition would build a new flow and restart collection.
  val exceptDialogRoute = remember(this) {
    currentBackStackEntryFlow
      .filter {
        // Dialog destinations are skipped, so while a dialog is open the state keeps the route of
        // the screen beneath it.
        it.destination.navigatorName != "dialog"
      }
      .map { it.destination.route }
  }
  // The value is null until the back stack emits its first entry.
  return exceptDialogRoute.collectAsState(null)
}

@Composable
internal fun errorMessageOf(
  errorKey: String = "shipping_method_form_error_code",
  fallback: String = "",
  arg: String,
  defaultMessage: String = stringResource(R.string.default_error_message)
): String {
  // defaultMessage is read from resources during composition, which is why this function must be
  // @Composable.
  return ResourceUtils.errorMessage(errorKey, fallback, arg, defaultMessage)
}

fun clickEvent(
  formAction: FormAction,
  target: String,

  vararg others: Pair<String, String>
): TrackingEvent {
  // Every action other than Add is reported under the edit path.
  return AnalyticsEvent.create(
    path = if (formAction == FormAction.Add) {
      "shipping_settings/add_shipping"
    } else {
      "shipping_settings/edit_shipping"
    },
    target = target,

    *others
  )
}

fun formEvent(
  formData: ShippingMethodFormData,
  formType: FormAction,
  isOnBoarding: Boolean = false,
): TrackingEvent {
  // When there is no company, the nullable id's toString() yields the text "null", which is sent
  // as the company value.
  val company = formData.shippingCompany
  return AnalyticsEvent.create(
    path = "myshop-settings-shipping_settings_form",
    target = "save",
    "formType" to formType.trackingValue,
    "company" to company?.id.toString(),
    "rateType" to formData.shippingRateType.trackingValue,
    "toggleCod" to if (formData.isCashOnDelivery) "on" else "off",
    "displayStatus" to if (formData.isDisplay) "show" else "hide",
    "sourceScreen" to if (isOnBoarding) "onboarding" else "shipping_settings",
  )
}

fun fieldEvent(formType: FormAction, field: ErrorField): TrackingEvent {
  val path =
    if (formType == FormAction.Add) {
      "shipping_settings/add_shipping"
    } else {
      "shipping_settings/edit_shipping"
    }
  // A field with no tracking value is sent with an empty target.
  return AnalyticsEvent.create(path = path, target = field.trackingValue ?: "")
}

fun fieldValueEvent(
  formType: FormAction,
  field: ErrorField,
  state: Boolean
): TrackingEvent {
  val path =
    if (formType == FormAction.Add) {
      "shipping_settings/add_shipping"
    } else {
      "shipping_settings/edit_shipping"
    }
  // The boolean is sent as the text "true" or "false".
  return AnalyticsEvent.create(
    path = path,
    target = field.trackingValue ?: "",
    "value" to state.toString()
  )
}

fun LatLng.toCoordinate() = Coordinate(latitude, longitude)

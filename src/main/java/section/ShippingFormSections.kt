package section

import analytics.AnalyticsTracker
import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Surface
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.resources.R
import app.shippingmethod.form.LearnMoreAction
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethodFormData
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethodFormData.FormAction
import geolocation.picker.ShippingFormStrings
import geolocation.picker.ShippingRoute
import geolocation.picker.fieldValueEvent
import order.model.CodPhoneNumberVerification
import shipping.error.ErrorField
import shipping.error.ShippingError
import shipping.localizeMessage
import shipping.method.ui.ThaiPostApiAutoTrackingBanner
import shipping.method.ui.ThaiPostApiDisabledBanner
import theme.cardShadow
import ui.form.FormSelectorField
import ui.form.FormTextField

// The create form's sections beside its shared cards. Each shows the form as given and reports an edit as a changed
// copy of it; a field's errors (their messages joined) stand under it.

/** The company notice: Thai Post's auto tracking, with its learn-more link. */
@Composable
fun ShippingCompanyBanner(analytics: AnalyticsTracker?, context: Context) =
    ThaiPostApiAutoTrackingBanner(onLearnMoreClick = LearnMoreAction(analytics, context))

/** The company that the seller names: it shows the chosen company and opens the company list. */
@Composable
fun CustomShippingCompanyInput(
    formData: ShippingMethodFormData,
    infoItems: List<ShippingError>,
    onNavigate: (String) -> Unit,
) = FormCard {
    FormSelectorField(
        value = formData.shippingCompany?.nameEn,
        onClick = { onNavigate(ShippingRoute.Companies.route) },
        label = { Text(stringResource(R.string.shipping_form_title_text)) },
    )
    FieldErrors(infoItems, ErrorField.ShippingCompany)
}

/** The seller's own delivery: who delivers, and the number buyers call. */
@Composable
fun CustomShippingDetailInput(formData: ShippingMethodFormData, infoItems: List<ShippingError>, onChange: (ShippingMethodFormData) -> Unit) = FormCard {
    FormTextField(
        value = formData.deliveryInfoName,
        onValueChange = { onChange(formData.copy(deliveryInfoName = it)) },
        label = { Text(stringResource(R.string.shipping_form_delivery_name_label)) },
        isError = infoItems.any { it.errorField == ErrorField.DeliveryInfoName },
        singleLine = true,
    )
    FieldErrors(infoItems, ErrorField.DeliveryInfoName)
    PhoneField(formData.deliveryInfoMobileNumber, infoItems, ErrorField.DeliveryInfoMobileNumber) {
        onChange(formData.copy(deliveryInfoMobileNumber = it))
    }
}

/**
 * Cash on delivery: its switch and, while it is on, the number that the carrier pays the cash to (a verified number is
 * kept until it is changed, which un-verifies it; an unverified one is sent to Thai Post's check by its verify button).
 * The info link opens the carrier's cash-on-delivery notes.
 */
@Composable
fun CodMobileNumberInput(
    formData: ShippingMethodFormData,
    infoItems: List<ShippingError>,
    verifyCodResult: Result<CodPhoneNumberVerification>?,
    analytics: AnalyticsTracker?,
    context: Context,
    onNavigate: (String) -> Unit,
    onChange: (ShippingMethodFormData) -> Unit,
    onVerify: () -> Unit = {},
) = FormCard {
    SwitchRow(stringResource(ShippingFormStrings.cashOnDeliveryLabel), formData.isCashOnDelivery) { checked ->
        analytics?.track(fieldValueEvent(FormAction.Add, ErrorField.CashOnDelivery, checked))
        // Turning it off asks first, as the form's confirm dialog does.
        if (!checked && formData.isCodMobileNumberVerified) onNavigate(ShippingRoute.ConfirmDisableCod.route)
        else onChange(formData.copy(isCashOnDelivery = checked))
    }
    if (formData.isCashOnDelivery) {
        // While Thai Post checks the number, it can't change.
        PhoneField(formData.codMobileNumber.orEmpty(), infoItems, ErrorField.CodMobileNumber, enabled = verifyCodResult !is Result.Loading) {
            onChange(formData.copy(codMobileNumber = it, isCodMobileNumberVerified = false))
        }
        if (!formData.isCodMobileNumberVerified && !formData.codMobileNumber.isNullOrBlank() && verifyCodResult !is Result.Loading) {
            TextButton(onClick = onVerify) { Text(stringResource(R.string.shipping_form_cod_verify)) }
        }
    }
}

/** Thai Post's API: its auto-tracking notice while the API is on (or that it is off), and the storefront switch. */
@Composable
fun ThaiPostApiSettings(
    formData: ShippingMethodFormData,
    isThaiPostApiEnabled: Boolean,
    analytics: AnalyticsTracker?,
    onChange: (ShippingMethodFormData) -> Unit,
) = Column(Modifier.padding(16.dp)) {
    if (formData.shippingCompany?.isThaiPostApi == true) {
        val context = androidx.compose.ui.platform.LocalContext.current
        if (isThaiPostApiEnabled) ThaiPostApiAutoTrackingBanner(onLearnMoreClick = LearnMoreAction(analytics, context))
        else ThaiPostApiDisabledBanner(onLearnMoreClick = LearnMoreAction(analytics, context))
    }
    SwitchRow(stringResource(ShippingFormStrings.display), formData.isDisplay) { checked ->
        analytics?.track(fieldValueEvent(FormAction.Add, ErrorField.DisplayStatus, checked))
        onChange(formData.copy(isDisplay = checked))
    }
}

@Composable
private fun FormCard(content: @Composable () -> Unit) =
    Surface(Modifier.padding(top = 8.dp).cardShadow(), color = Color.White) {
        Column(Modifier.fillMaxWidth().padding(16.dp)) { content() }
    }

@Composable
private fun SwitchRow(label: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) =
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(label, Modifier.weight(1f))
        Switch(checked = checked, onCheckedChange = onCheckedChange)
    }

/** A mobile number's field with its errors under it. */
@Composable
private fun PhoneField(value: String, errors: List<ShippingError>, field: ErrorField, enabled: Boolean = true, onValueChange: (String) -> Unit) {
    FormTextField(
        value, onValueChange, enabled = enabled, label = { Text(stringResource(R.string.shipping_form_mobile_number_label)) },
        isError = errors.any { it.errorField == field }, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone), singleLine = true,
    )
    FieldErrors(errors, field)
}

@Composable
private fun FieldErrors(errors: List<ShippingError>, field: ErrorField) {
    val messages = errors.filter { it.errorField == field }.map { localizeMessage(code = it.errorCode) }
    if (messages.isNotEmpty()) Text(messages.joinToString(", "), color = Color(0xFFD32F2F))
}

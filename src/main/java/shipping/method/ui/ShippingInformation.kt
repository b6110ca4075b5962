/*
 * Renders the shipping information section of a shipping method form: a heading, a shipping
 * company selector, a required customer-facing name field and an optional multi-line description
 * field. The fields only read formData. Each edit calls onFormDataChange with a copy of formData
 * that changes one property, plus the ErrorField it touches, so the caller holds the state and
 * must pass the new formData back before the edit shows. Errors arrive as one list and are split
 * per field by errorField. The company selector edits nothing itself and only calls
 * onShippingCompanyClick.
 */
package shipping.method.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethod
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethodFormData
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethodFormData.FormAction
import com.linecorp.renvizo.unleash.model.ToggleableFeature
import featureflag.isFeatureEnabled
import ui.form.FormSelectorField
import ui.form.FormTextField
import shipping.error.ErrorField
import shipping.error.ShippingError
import app.locale.AppLocale
import shipping.R
import shipping.localizeMessage
import shipping.trackingOf
import app.ui.AppColors
import theme.AppFontFamily
import app.ui.AppTypography
import theme.clickable
import theme.padded
import tracking.LocalTracker
import java.util.Locale

@Composable
fun ShippingInformation(
    modifier: Modifier = Modifier,
    formData: ShippingMethodFormData,
    formErrors: List<ShippingError>,
    result: Result<ShippingMethod>,
    enabled: Boolean = true,
    formAction: FormAction = FormAction.Add,
    onFormDataChange: (ShippingMethodFormData, ErrorField) -> Unit,
    onShippingCompanyClick: () -> Unit,
) {
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    // Remembered with no keys, so it is built once and reused across recompositions. The Next
    // action moves focus to the following focusable field, for example from the name field to the
    // description field.
    val keyboardActions = remember {
        KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Next) })
    }
    // Only the name field receives these options. The multi-line description field gets none, so
    // its keyboard shows no Next action.
    val keyboardOptions = remember {
        KeyboardOptions(imeAction = ImeAction.Next)
    }
    // The flag is read on every recomposition and affects only the lock check on the company
    // selector below.
    val isThaiPostApiEnabled = isFeatureEnabled(ToggleableFeature.ThaiPostApi, false)
    // The tracker can be null, and then taps on the text fields send no tracking event.
    val tracker = LocalTracker.current

    Surface(
        modifier = modifier.padded(),
        color = Color.White,
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
        ) {
            ProvideTextStyle(
                AppTypography.h1.copy(color = AppColors.TextPrimary, fontFamily = AppFontFamily),
            ) {
                Text(text = stringResource(id = R.string.account_order_settings_shipping_info))
            }

            // The English name is used only when the app language tag equals exactly "en". Any
            // other tag, even an English regional one such as "en-US", falls through to the Thai
            // name. A null company gives an empty title.
            val shippingCompanyName = formData.shippingCompany?.let {
                if (AppLocale.value.languageTag == Locale.ENGLISH.language) it.en else it.th
            }.orEmpty()
            // Only errors tagged for the company field are kept here, so the selector's red state
            // and message ignore errors on other fields.
            val shippingCompanyErrors = formErrors.filter { it.errorField == ErrorField.ShippingCompany }

            FormSelectorField(
                modifier = Modifier.padding(top = 16.dp),
                title = shippingCompanyName,
                // Disabled while the saved method locks the shipping company or service
                enabled = enabled && when {
                    // The partial lock counts only when the flag is on. With the flag off, a saved
                    // method that has only partialLocked set leaves the selector enabled, and with
                    // the flag on it disables it. Any result that is not Success skips the lock
                    // check, so the selector then follows only enabled.
                    result is Result.Success -> !(result.data.featureLocks.shippingCompanyLocked || result.data.featureLocks.shippingServiceLocked || (isThaiPostApiEnabled && result.data.featureLocks.partialLocked))
                    else -> true
                },
                onClick = { onShippingCompanyClick() },
                label = {
                    Text(
                        text = buildAnnotatedString {
                            append(context.getString(R.string.account_order_settings_shipping_company))
                            // The red asterisk marks the field as required. The description field
                            // has no asterisk.
                            withStyle(SpanStyle(color = AppColors.Danger)) {
                                append("*")
                            }
                        },
                    )
                },
                supportingText = {
                    Text(
                        text = buildAnnotatedString {
                            // The messages are joined with commas. For example, two errors with
                            // messages A and B show "A, B", because the separator is skipped after
                            // the last index. An empty error list gives empty text.
                            shippingCompanyErrors.forEachIndexed { index, shippingError ->
                                append(localizeMessage(code = shippingError.code))
                                if (index != shippingCompanyErrors.lastIndex) {
                                    append(", ")
                                }
                            }
                        },
                        modifier = Modifier.fillMaxWidth(),
                    )
                },
                trailingIcon = {},
                isError = shippingCompanyErrors.isNotEmpty(),
            )

            val shippingNameErrors = formErrors.filter { it.errorField == ErrorField.ShippingNameForCustomer }

            FormTextField(
                modifier = Modifier.padding(top = 16.dp).clickable {
                    // Tapping the field sends a tracking line built from the current formAction
                    // and this field, so add and other form actions can be told apart.
                    tracker?.sendLine(
                        trackingOf(
                            formAction,
                            ErrorField.ShippingNameForCustomer,
                        )
                    )
                },
                value = formData.shippingNameForCustomer,
                onValueChange = { onFormDataChange(formData.copy(shippingNameForCustomer = it), ErrorField.ShippingNameForCustomer) },
                enabled = enabled,
                label = {
                    Text(
                        text = buildAnnotatedString {
                            append(context.getString(R.string.account_order_settings_shipping_name_for_customer))
                            withStyle(SpanStyle(color = AppColors.Danger)) {
                                append("*")
                            }
                        },
                    )
                },
                trailingIcon = {},
                supportingText = {
                    Text(
                        text = buildAnnotatedString {
                            shippingNameErrors.forEachIndexed { index, shippingError ->
                                append(localizeMessage(code = shippingError.code))
                                if (index != shippingNameErrors.lastIndex) {
                                    append(", ")
                                }
                            }
                        },
                        modifier = Modifier.fillMaxWidth(),
                    )
                },
                isError = shippingNameErrors.isNotEmpty(),
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                singleLine = true,
                maxLines = 1,
            )

            // Same per-field filtering as above, applied here to description errors.
            val shippingInfoErrors = formErrors.filter { it.errorField == ErrorField.ShippingInfoDescriptions }

            FormTextField(
                modifier = Modifier.padding(top = 16.dp).clickable {
                    // Same tracking as the name field, tagged with the description field.
                    tracker?.sendLine(
                        trackingOf(
                            formAction,
                            ErrorField.ShippingInfoDescriptions,
                        )
                    )
                },
                value = formData.shippingInfoDescriptions,
                onValueChange = { onFormDataChange(formData.copy(shippingInfoDescriptions = it), ErrorField.ShippingInfoDescriptions) },
                enabled = enabled,
                label = {
                    Text(
                        text = buildAnnotatedString {
                            // This label has no asterisk, unlike the two fields above, which marks
                            // the description as optional.
                            append(context.getString(R.string.account_order_settings_shipping_shipping_info_description_optional))
                        },
                    )
                },
                placeholder = {},
                trailingIcon = {},
                supportingText = {
                    Text(
                        text = buildAnnotatedString {
                            // Same comma-joined rendering as the other fields; the field turns red
                            // only when this list is not empty.
                            shippingInfoErrors.forEachIndexed { index, shippingError ->
                                append(localizeMessage(code = shippingError.code))
                                if (index != shippingInfoErrors.lastIndex) {
                                    append(", ")
                                }
                            }
                        },
                        modifier = Modifier.fillMaxWidth(),
                    )
                },
                isError = shippingInfoErrors.isNotEmpty(),
                singleLine = false,
                maxLines = 3,
                minLines = 3,
            )
        }
    }
}

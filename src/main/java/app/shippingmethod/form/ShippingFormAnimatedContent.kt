/*
 * Draws the cash-on-delivery card of a shipping method form. It shows a COD switch and, only when
 * COD is on and the chosen shipping company supports it, a phone-number field with a verify or
 * change button, joined field errors and a caption. Form values, errors and the verification
 * result come in as three State holders. Every edit goes back through vm.updateFormData as a
 * copied form data, so the card redraws from view model state and keeps none of its own.
 * Verification starts with vm.verifyCodPhoneNumber, and its progress comes back through
 * verifyState, which swaps the button for a spinner while loading.
 */
package app.shippingmethod.form

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import analytics.AnalyticsTracker
import app.resources.R
import app.ui.AppColors
import app.ui.cardShadow
import app.ui.errorText
import app.ui.component.FormButton
import app.ui.component.LabeledSwitch
import ui.form.FormTextField
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.isLoading
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethodFormData
import geolocation.picker.ShippingMethodViewModel
import geolocation.picker.errorMessage
import order.model.CodPhoneNumberVerification
import shipping.error.ErrorField
import shipping.error.ShippingError

/**
 * Callers need an AnimatedVisibilityScope receiver, so this can only be called inside such a
 * scope. The whole card is rebuilt from the three State arguments, and the toggle's side effects
 * are passed on to onCodCheckedChange together with the current data.
 */
@Composable
private fun AnimatedVisibilityScope.ShippingFormContent(
    formData: State<ShippingMethodFormData>,
    context: Context,
    tracker: AnalyticsTracker,
    nav: NavController,
    vm: ShippingMethodViewModel,
    errMsg: State<List<ShippingError>>,
    verifyState: State<Result<CodPhoneNumberVerification>?>
) {
    // Reading through property delegates makes each access read the current State value, so a
    // change to the form, the errors or the verification result recomposes this card.
    val data by formData
    val errors by errMsg
    val verifyResult by verifyState

    Surface(
        modifier = Modifier
            .padding(top = 8.dp)
            .cardShadow(),
        color = Color.White,
    ) {
        Column {
            // COD toggle
            LabeledSwitch(
                modifier = Modifier,
                checked = data.codEnabled,
                title = { Text(stringResource(R.string.shipping_method_cod)) },
                subtitle = { CodDescription(data, context, tracker, nav) },
                onCheckedChange = { checked -> onCodCheckedChange(checked, tracker, nav, vm, data) },
            )

            // The phone section needs all three to be true: COD on, a non-null shipping company
            // and supportsCod on that company. If any one is false, the card shows only the
            // switch.
            if (data.codEnabled) {
                val company = data.shippingCompany
                if (company != null && company.supportsCod) {
                    // Only errors tagged with the COD mobile field are kept. They set the field's
                    // error look and fill the message line below, and errors for other fields are
                    // ignored here.
                    val phoneErrors = errors.filter { it.field == ErrorField.CodMobileNumber }

                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 16.dp)
                            .padding(horizontal = 16.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // COD phone number with verify / change button
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // A null phone number shows as an empty field. Each keystroke sends a
                            // copy of the whole form data with only codPhoneNumber changed. The
                            // field is turned off once the number is verified, so the change
                            // button is the only way to edit it again.
                            FormTextField(
                                value = data.codPhoneNumber ?: "",
                                onValueChange = { value ->
                                    vm.updateFormData(data.copy(codPhoneNumber = value))
                                },
                                modifier = Modifier.weight(1f),
                                enabled = !data.isCodPhoneVerified,
                                label = { Text(context.getString(R.string.cod_phone_number_label)) },
                                placeholder = { Text(stringResource(R.string.cod_phone_number_placeholder)) },
                                leadingIcon = null,
                                trailingIcon = {
                                    if (data.isCodPhoneVerified) {
                                        // Shows the success-tinted check icon only when the number
                                        // is verified. It has no content description, so screen
                                        // readers skip it.
                                        Icon(
                                            painter = painterResource(R.drawable.ic_verified),
                                            contentDescription = null,
                                            tint = AppColors.success,
                                        )
                                    }
                                },
                                isError = phoneErrors.isNotEmpty(),
                                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                                singleLine = true,
                                maxLines = 1,
                            )

                            // Gap between the weighted text field and the fixed-size button box.
                            Spacer(modifier = Modifier.width(12.dp))

                            // The fixed 105 by 40 box keeps the spinner, change and verify states
                            // the same size, so the text field's width stays the same when they
                            // swap.
                            Box(
                                modifier = Modifier.size(105.dp, 40.dp),
                                contentAlignment = Alignment.Center
                            ) {
                                // The null-safe check counts a null result, meaning no
                                // verification has been asked for yet, as not loading. Loading is
                                // checked first, so the spinner wins even when isCodPhoneVerified
                                // is already true.
                                if (verifyResult?.isLoading() == true) {
                                    // Outlined white surface that fills the button box, so the
                                    // loading state keeps the button's footprint.
                                    Surface(
                                        modifier = Modifier.fillMaxSize(),
                                        shape = RoundedCornerShape(4.dp),
                                        color = Color.White,
                                        border = BorderStroke(1.dp, AppColors.border),
                                    ) {
                                        Box(contentAlignment = Alignment.Center) {
                                            CircularProgressIndicator(modifier = Modifier.size(20.dp))
                                        }
                                    }
                                } else if (data.isCodPhoneVerified) {
                                    // Clears the number so it can be entered and verified again
                                    FormButton(
                                        onClick = {
                                            vm.updateFormData(
                                                data.copy(codPhoneNumber = "", isCodPhoneVerified = false)
                                            )
                                        },
                                        modifier = Modifier.fillMaxSize(),
                                    ) {
                                        Text(stringResource(R.string.cod_phone_number_change))
                                    }
                                } else {
                                    // Reached when the number is unverified and nothing is
                                    // loading. The view model is called with no arguments, so it
                                    // must verify from its own current form data.
                                    FormButton(
                                        onClick = { vm.verifyCodPhoneNumber() },
                                        modifier = Modifier.fillMaxSize(),
                                    ) {
                                        Text(stringResource(R.string.cod_phone_number_verify))
                                    }
                                }
                            }
                        }

                        // Phone number errors
                        AnimatedVisibility(visible = phoneErrors.isNotEmpty()) {
                            // Error messages use the theme's errorText style.
                            ProvideTextStyle(MaterialTheme.typography.errorText) {
                                Text(
                                    text = buildAnnotatedString {
                                        // The messages are joined in order with commas. For
                                        // example, codes "phone.invalid" and "phone.required"
                                        // become keys "phone_invalid" and "phone_required", giving
                                        // "first message, second message". A null code passes a
                                        // null errorKey through.
                                        phoneErrors.forEachIndexed { index, error ->
                                            append(errorMessage(errorKey = error.code?.replace(".", "_")))
                                            // The separator is left out after the last entry, so a
                                            // single error has no trailing comma.
                                            if (index != phoneErrors.size - 1) {
                                                append(", ")
                                            }
                                        }
                                    },
                                    modifier = Modifier.fillMaxWidth(),
                                )
                            }
                        }

                        // The caption is always shown below the phone section, in caption style
                        // with the secondary text color.
                        ProvideTextStyle(MaterialTheme.typography.caption.copy(color = AppColors.textSecondary)) {
                            Text(stringResource(R.string.cod_phone_number_caption))
                        }
                    }
                }
            }
        }
    }
}

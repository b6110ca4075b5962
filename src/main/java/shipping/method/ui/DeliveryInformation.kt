/*
 * Renders the delivery-information section of a shipping-method form as a white panel holding a
 * description block and three text fields: delivery name, mobile number, and note to rider. The
 * composable keeps no state of its own. Each field reads its value from formData. It is flagged as
 * erroneous when formErrors holds any entry for that field. Each edit is sent to onFormDataChange
 * as a copy of formData with only that property replaced, along with the matching ErrorField. The
 * caller must store the new data and recompose, or the typed text will not appear.
 */
package shipping.method.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.AppColors
import app.ui.formSection
import app.ui.headingFontFamily
import app.ui.typography
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethodFormData
import geolocation.picker.ShippingFormStrings
import formtext.errorMessageOf
import shipping.error.ErrorField
import shipping.error.ShippingError
import ui.form.FormTextField

/**
 * The ErrorField passed to onFormDataChange always matches the property changed in the copy, so
 * the caller can tie each edit to the errors it may clear.
 */
@Composable
internal fun DeliveryInformation(
    modifier: Modifier = Modifier,
    formData: ShippingMethodFormData,
    formErrors: List<ShippingError>,
    onFormDataChange: (newData: ShippingMethodFormData, field: ErrorField) -> Unit
) {
    // Read once here so the label lambdas below can resolve localized strings through getString.
    val context = LocalContext.current
    // The caller's modifier gets the shared formSection styling; the inner 16.dp padding spaces
    // the fields from the panel edge.
    Surface(modifier = modifier.formSection(), color = Color.White) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // The body style with paletteColor3 and headingFontFamily applies to all text the
            // description lambda emits, unless that text sets its own style.
            ProvideTextStyle(
                value = typography.bodyLarge.copy(color = AppColors.paletteColor3, fontFamily = headingFontFamily),
                content = DeliveryInformationSingletons.descriptionLambda
            )
            // Keeps every error for this field, not just the first. An empty list gives isError
            // false and an empty supporting text.
            val deliveryInfoNameError = formErrors.filter { it.fieldName == ErrorField.DeliveryInfoName }
            FormTextField(
                modifier = Modifier.padding(top = 16.dp),
                value = formData.deliveryInfoName,
                onValueChange = { onFormDataChange(formData.copy(deliveryInfoName = it), ErrorField.DeliveryInfoName) },
                isError = deliveryInfoNameError.isNotEmpty(),
                singleLine = true,
                maxLines = 1,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                labelLambda = {
                    Text(buildAnnotatedString {
                        // The label is the localized name followed by an asterisk in
                        // requiredMarkColor, which marks the field as required.
                        append(context.getString(ShippingFormStrings.deliveryNameLabel))
                        // Required-field marker
                        withStyle(SpanStyle(color = AppColors.requiredMarkColor)) {
                            append("*")
                        }
                    })
                },
                trailingIcon = DeliveryInformationSingletons.uppercaseLabelLambda,
                supportingText = {
                    Text(buildAnnotatedString {
                        // Joins the messages with ", ". Two errors with messages A and B give "A,
                        // B", and one error gives just "A".
                        deliveryInfoNameError.forEachIndexed { index, err ->
                            append(errorMessageOf(errorCode = err.errorCode))
                            // The separator is skipped only after the last index, so the text
                            // never ends with a trailing comma.
                            if (index != deliveryInfoNameError.size - 1) {
                                append(", ")
                            }
                        }
                    }, modifier = Modifier.fillMaxWidth())
                },
            )
            // Same pattern as the name field, applied to the mobile-number errors.
            val deliveryInfoMobileError = formErrors.filter { it.fieldName == ErrorField.DeliveryInfoMobileNumber }
            // KeyboardType.Phone only picks the soft keyboard. The new text is passed on exactly
            // as typed, so any format checks must happen where formErrors is built.
            FormTextField(
                modifier = Modifier.padding(top = 16.dp),
                value = formData.deliveryInfoMobileNumber,
                onValueChange = { onFormDataChange(formData.copy(deliveryInfoMobileNumber = it), ErrorField.DeliveryInfoMobileNumber) },
                isError = deliveryInfoMobileError.isNotEmpty(),
                singleLine = true,
                maxLines = 1,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Phone, imeAction = ImeAction.Done
                ),
                labelLambda = {
                    Text(buildAnnotatedString {
                        append(context.getString(ShippingFormStrings.mobileNumberLabel))
                        // Required-field marker
                        withStyle(SpanStyle(color = AppColors.requiredMarkColor)) {
                            append("*")
                        }
                    })
                },
                trailingIcon = DeliveryInformationSingletons.secondLabelLambda,
                supportingText =  {
                    Text(buildAnnotatedString {
                        deliveryInfoMobileError.forEachIndexed { index, err ->
                            append(errorMessageOf(errorCode = err.errorCode))
                            if (index != deliveryInfoMobileError.size - 1) {
                                append(", ")
                            }
                        }
                    }, modifier = Modifier.fillMaxWidth())
                }
            )

            // The note label has no asterisk. It shows a parenthesized suffix instead.
            val deliveryInfoNoteError = formErrors.filter { it.fieldName == ErrorField.DeliveryInfoNoteToRider }
            // Setting both minLines and maxLines to 3 gives the field a fixed three-line height
            // whether it is empty or full.
            FormTextField(
                modifier = Modifier.padding(top = 16.dp),
                value = formData.deliveryInfoNoteToRider,
                onValueChange = { onFormDataChange(formData.copy(deliveryInfoNoteToRider = it), ErrorField.DeliveryInfoNoteToRider) },
                isError = deliveryInfoNoteError.isNotEmpty(),
                singleLine = false,
                maxLines = 3,
                minLines = 3,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Text, imeAction = ImeAction.Done
                ),
                labelLambda = {
                    Text(buildAnnotatedString {
                        append(context.getString(ShippingFormStrings.noteLabel))
                        // The space keeps the main label from running into the parenthesized
                        // suffix.
                        append(" ")
                        // This span restyles only the suffix, at 14.sp and normal weight, so it
                        // stands out less than the label before it.
                        withStyle(SpanStyle(color = AppColors.paletteColor3, fontSize = 14.sp, fontWeight = FontWeight.Normal, fontFamily = headingFontFamily)) {
                            // The parentheses are added in code, so the noteSuffix string resource
                            // should not include them.
                            append("(" + context.getString(ShippingFormStrings.noteSuffix) + ")")
                        }
                    })
                },
                placeholder = DeliveryInformationSingletons.notePlaceholderLambda,
                trailingIcon = DeliveryInformationSingletons.thirdLabelLambda,
                supportingText = {
                    Text(buildAnnotatedString {
                        // Same comma-joining rule as the other two fields, applied to note errors.
                        deliveryInfoNoteError.forEachIndexed { index, err ->
                            append(errorMessageOf(errorCode = err.errorCode))
                            if (index != deliveryInfoNoteError.size - 1) {
                                append(", ")
                            }
                        }
                    }, modifier = Modifier.fillMaxWidth())
                },
            )
        }
    }
}

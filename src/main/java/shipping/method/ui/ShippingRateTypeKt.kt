/*
 * Draws the shipping-rate part of the shipping method form as a white card with a title, a
 * rate-type selector and a body. The body depends on formData.shippingRateType and on whether the
 * chosen shipping company has a messenger. The composable keeps no state of its own: every edit
 * goes out through onFormDataChange as a full copy of formData plus the ErrorField that changed.
 * The selected tab and the fee text change only once the caller passes the updated formData back
 * in. Errors arrive already computed in formErrors, are filtered per field and are joined into one
 * comma-separated message. Interactions are also sent to the tracker from trackerLocal when one is
 * provided.
 */
package shipping.method.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.common2.numberPattern
import app.tracking.compose.trackerLocal
import app.ui.component.SwitcherTabRow
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethod
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethodFormData
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethodFormData.FormAction
import designsystem.ErrorColor
import designsystem.TextPrimary
import designsystem.TextSecondary
import designsystem.appFontFamily
import designsystem.appTypography
import designsystem.cardShadow
import designsystem.errorStyle
import designsystem.track
import format.ThousandsFormatter
import geolocation.picker.DrawableRes
import geolocation.picker.ErrorMessageOf
import geolocation.picker.ShippingFormStrings
import geolocation.picker.fieldEvent
import shipping.error.ErrorField
import shipping.error.ShippingError
import ui.form.FormTextField

/**
 * enabled gates the tabs, the fee field and the click on the weight-range row. action only shapes
 * the tracking event through fieldEvent. onCustomWeightRangeClick is the only way out to the
 * weight-range editor, because this card never edits weight ranges itself.
 */
@Composable
internal fun ShippingRateType(
    modifier: Modifier = Modifier,
    formData: ShippingMethodFormData,
    formErrors: List<ShippingError>,
    enabled: Boolean = true,
    action: FormAction = FormAction.Add,
    onCustomWeightRangeClick: () -> Unit,
    onFormDataChange: (newData: ShippingMethodFormData, field: ErrorField) -> Unit,
) {
    // Kept for getString calls inside buildAnnotatedString builders. Those builder lambdas are not
    // composable, so stringResource cannot be called there.
    val context = LocalContext.current
    // May be null. Every tracking call below uses ?. so it is skipped when no tracker is provided.
    val analyticsTracker = trackerLocal.current

    // White surface with the shared card shadow. It holds the title, the optional tab row and the
    // rate-type body stacked in one padded column.
    Surface(
        modifier = modifier.cardShadow(),
        color = Color.White,
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
        ) {
            ProvideTextStyle(
                value = appTypography.title.copy(
                    color = TextSecondary,
                    fontFamily = appFontFamily,
                ),
            ) {
                Text(
                    text = stringResource(id = ShippingFormStrings.shipping_rate_type_title),
                )
            }

            // The index must match the position of the current rate type in shippingRateTypes
            // below. For example, FixRate without a messenger gives 0, the place of Fixed in the
            // Fixed/WeightBased list, while FixRate with a messenger gives 1, the place of Fixed
            // in the DistanceBased/Fixed list. Unknown falls to 0, the same default the body below
            // uses.
            val selectedTabIndex =
                when (formData.shippingRateType) {
                    ShippingMethod.PricingType.FixRate -> {
                        // A null shippingCompany counts as having no messenger, because only a
                        // literal true passes this check.
                        val hasMessenger = formData.shippingCompany?.hasMessenger == true
                        if (hasMessenger) {
                            1
                        } else {
                            0
                        }
                    }

                    ShippingMethod.PricingType.DistanceRate -> {
                        0
                    }

                    ShippingMethod.PricingType.WeightRate -> {
                        1
                    }

                    ShippingMethod.PricingType.Unknown -> {
                        0
                    }
                }

            // The order here decides which tab index maps to which pricing type, so it has to stay
            // in step with selectedTabIndex above.
            val shippingRateTypes =
                if (formData.shippingCompany?.hasMessenger == true) {
                    listOf(ShippingRateType.DistanceBased, ShippingRateType.Fixed)
                } else {
                    listOf(ShippingRateType.Fixed, ShippingRateType.WeightBased)
                }

            // The selector is drawn only for companies without a messenger. With a messenger, the
            // rate type cannot be switched from this card and the body simply follows formData.
            if (formData.shippingCompany?.hasMessenger != true) {
                SwitcherTabRow(
                    modifier = Modifier.padding(top = 16.dp),
                    selectedTabIndex = selectedTabIndex,
                ) {
                    // Each tab writes its own pricingType into a copy of formData and tags the
                    // change as ErrorField.ShippingRateType. Clicking the tab that is already
                    // selected still sends a change with the same value.
                    shippingRateTypes.forEachIndexed { index, shippingRateType ->
                        Tab(
                            selected = index == selectedTabIndex,
                            onClick = {
                                analyticsTracker?.trackEvent(
                                    action.fieldEvent(
                                        ErrorField.ShippingRateType,
                                    ),
                                )
                                onFormDataChange(
                                    formData.copy(
                                        shippingRateType = shippingRateType.pricingType,
                                    ),
                                    ErrorField.ShippingRateType,
                                )
                            },
                            enabled = enabled,
                            text = {
                                Text(
                                    text = stringResource(id = shippingRateType.stringResourceId),
                                )
                            },
                        )
                    }
                }
            }

            // && binds tighter than ||, so each test reads "given type, or Unknown with the
            // matching messenger state". Because the when above is exhaustive over FixRate,
            // DistanceRate, WeightRate and Unknown, every value lands in exactly one of the three
            // branches.
            Box(
                modifier = Modifier.padding(top = 16.dp),
            ) {
                // An unknown rate type follows the company: a fixed fee without messenger, distance-based with it.
                if (
                    formData.shippingRateType == ShippingMethod.PricingType.FixRate ||
                    formData.shippingRateType == ShippingMethod.PricingType.Unknown &&
                    formData.shippingCompany?.hasMessenger != true
                ) {
                    // Only errors tagged for the fixed shipping fee belong to this field. An empty
                    // result clears the error state.
                    val textFieldErrors = formErrors.filter {
                        it.fieldName == ErrorField.ShippingRateTypeShippingFee
                    }

                    FormTextField(
                        modifier = Modifier
                            .track {
                                // Reports the fee field under its own ErrorField, separate from
                                // the rate-type tab event.
                                analyticsTracker?.trackEvent(
                                    action.fieldEvent(
                                        ErrorField.ShippingRateTypeShippingFee,
                                    ),
                                )
                            },
                        value = formData.shippingRateTypeShippingFee,
                        label = {
                            val labelText =
                                buildAnnotatedString {
                                    // The label is plain text followed by an asterisk in
                                    // ErrorColor that marks the field as required.
                                    append(
                                        text = context.getString(ShippingFormStrings.shipping_fee_label),
                                    )
                                    withStyle(
                                        style = SpanStyle(
                                            color = ErrorColor,
                                        ),
                                    ) {
                                        append("*")
                                    }
                                }
                            Text(
                                text = labelText,
                            )
                        },
                        singleLine = true,
                        maxLines = 1,
                        enabled = enabled,
                        isError = textFieldErrors.isNotEmpty(),
                        hint = {
                            Text(
                                text = stringResource(id = ShippingFormStrings.shipping_fee_hint),
                            )
                        },
                        error = {
                            Text(
                                modifier = Modifier.fillMaxWidth(),
                                text = buildAnnotatedString {
                                    // Joins every matching error message into one line. For
                                    // example, three errors a, b and c render as "a, b, c".
                                    textFieldErrors.forEachIndexed { index, error ->
                                        append(ErrorMessageOf(errorCode = error.errorCode))
                                        // The separator is skipped after the last entry so no
                                        // trailing comma appears. With a single error, nothing is
                                        // appended.
                                        if (index != textFieldErrors.size - 1) {
                                            append(", ")
                                        }
                                    }
                                },
                            )
                        },
                        leadingContent = {
                            Text(
                                text = stringResource(id = ShippingFormStrings.shipping_fee_prefix),
                            )
                        },
                        trailingContent = {
                            Text(
                                text = stringResource(id = ShippingFormStrings.shipping_fee_suffix),
                            )
                        },
                        onValueChange = { newFee ->
                            if (numberPattern.matches(newFee) || newFee.isEmpty()) {
                                // Reached only when the new text matches numberPattern or is
                                // empty. Any other input is dropped, and since the field shows
                                // formData, it keeps its previous text. Empty is let through so
                                // the user can clear the field.
                                onFormDataChange(
                                    formData.copy(
                                        shippingRateTypeShippingFee = newFee,
                                    ),
                                    ErrorField.ShippingRateTypeShippingFee,
                                )
                            }
                        },
                        visualTransformation = ThousandsFormatter,
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Number,
                        ),
                    )
                } else if (
                    formData.shippingRateType == ShippingMethod.PricingType.DistanceRate ||
                    formData.shippingRateType == ShippingMethod.PricingType.Unknown &&
                    formData.shippingCompany?.hasMessenger == true
                ) {
                    // Distance-based rates need no input here. The card only shows a bold title
                    // and a secondary-colored description.
                    Column {
                        ProvideTextStyle(
                            value = appTypography.body.copy(
                                color = TextPrimary,
                                fontWeight = FontWeight.Bold,
                            ),
                        ) {
                            Text(
                                text = stringResource(id = ShippingFormStrings.distance_rate_title),
                            )
                        }

                        ProvideTextStyle(
                            value = appTypography.caption.copy(
                                color = TextSecondary,
                            ),
                        ) {
                            Text(
                                text = stringResource(id = ShippingFormStrings.distance_rate_description),
                            )
                        }
                    }
                } else if (formData.shippingRateType == ShippingMethod.PricingType.WeightRate) {
                    // The whole row, label and arrow alike, is one click target that hands off to
                    // onCustomWeightRangeClick. It stops reacting when enabled is false.
                    Column(
                        modifier = Modifier
                            .clickable(
                                enabled = enabled,
                                onClick = { onCustomWeightRangeClick() },
                            ),
                    ) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            ProvideTextStyle(
                                value = appTypography.body.copy(
                                    color = TextPrimary,
                                    fontWeight = FontWeight.Bold,
                                ),
                            ) {
                                // weight(1f) lets the label take the remaining width so the arrow
                                // icon stays at the end of the row.
                                Text(
                                    modifier = Modifier.weight(1f),
                                    text = buildAnnotatedString {
                                        append(context.getString(ShippingFormStrings.custom_weight_range_label))
                                        withStyle(
                                            style = SpanStyle(
                                                color = ErrorColor,
                                            ),
                                        ) {
                                            append("*")
                                        }
                                    },
                                )
                            }

                            // Decorative arrow with a null contentDescription. The clickable
                            // column above carries the action.
                            Icon(
                                modifier = Modifier
                                    .padding(start = 12.dp)
                                    .size(20.dp),
                                painter = painterResource(DrawableRes.ic_arrow_right),
                                contentDescription = null,
                                tint = TextSecondary,
                            )
                        }

                        // Errors from the weight-range list and from each of its items' fee,
                        // minimum and maximum weight all show under this one row, since those
                        // items are not edited on this card.
                        val errors = formErrors.filter {
                            listOf(
                                ErrorField.CustomWeightRange,
                                ErrorField.WeightRateItemShippingFee,
                                ErrorField.WeightRateItemMaxWeight,
                                ErrorField.WeightRateItemMinWeight,
                            ).contains(it.fieldName)
                        }

                        // Animates the error line in and out as the filtered list becomes
                        // non-empty or empty.
                        AnimatedVisibility(
                            visible = errors.isNotEmpty(),
                        ) {
                            ProvideTextStyle(
                                value = MaterialTheme.typography.errorStyle,
                            ) {
                                Text(
                                    modifier = Modifier.padding(top = 4.dp).fillMaxWidth(),
                                    text = buildAnnotatedString {
                                        // Same joining rule as the fee field: messages in list
                                        // order, separated by ", " with none after the last.
                                        errors.forEachIndexed { index, error ->
                                            append(ErrorMessageOf(errorCode = error.errorCode))
                                            if (index != errors.size - 1) {
                                                append(", ")
                                            }
                                        }
                                    },
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/*
 * Draws one tappable card in a list of weight ranges. The card shows a 1-based title with a
 * chevron, then the formatted min-to-max weight span with an optional price, then a comma-joined
 * line of form errors that belong to weight range fields. The min, max and price strings are
 * parsed into BigDecimal while composing. Each of them must therefore be blank or hold numeric
 * text, because a non-numeric value throws NumberFormatException. The whole card forwards taps to
 * onClick and keeps no state.
 */
package shipping.method.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import feature.R
import feature.formErrorMessage
import shipping.error.ErrorField
import shipping.error.ShippingError
import formatting.priceFormat
import formatting.weightFormat
import java.math.BigDecimal
import theme.TextPrimary
import theme.TextSecondary
import theme.appTypography
import theme.formError
import theme.topDivider

/**
 * The opt-in is needed because the Material Surface overload that takes onClick is marked
 * experimental.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun WeightRangeItem(
    modifier: Modifier = Modifier,
    formErrors: List<ShippingError>,
    weightLeveled: Boolean = false,
    max: String? = null,
    min: String,
    index: Int,
    price: String,
    onClick: () -> Unit,
) {
    // weightLeveled drops the divider's start indent so the top divider spans the full width.
    // Otherwise the divider is inset by 16dp.
    Surface(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .topDivider(startIndent = if (weightLeveled) 0.dp else 16.dp),
        elevation = 0.dp,
    ) {
        Column(
            modifier = Modifier
                .padding(16.dp)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                ProvideTextStyle(
                    appTypography.body.copy(color = TextPrimary, fontWeight = FontWeight.Bold)
                ) {
                    // Ranges are numbered from 1 for display
                    Text(
                        text = stringResource(R.string.weight_range_item_title, index + 1),
                        modifier = Modifier.weight(1f),
                    )
                }
                // The chevron is decorative, so it has no content description. The Surface itself
                // handles the click.
                Icon(
                    painter = painterResource(R.drawable.ic_chevron_right),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .size(20.dp),
                    tint = TextSecondary,
                )
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                ProvideTextStyle(
                    appTypography.body.copy(color = TextSecondary, fontWeight = FontWeight.Bold)
                ) {
                    // A blank minimum shows as zero, a missing maximum as "?"
                    val minText = weightFormat().format(BigDecimal(if (min.isBlank()) "0.00" else min))
                    // The isBlank check catches an empty but non-null max. For example, max = ""
                    // shows "?" just as null does, so it is never parsed.
                    val maxText = if (max != null && !max.isBlank()) {
                        // This branch runs only for non-blank text, which must parse as a decimal
                        // such as "12.5".
                        weightFormat().format(BigDecimal(max))
                    } else {
                        "?"
                    }
                    Text(text = stringResource(R.string.weight_range_item_range, minText, maxText))
                    // Unlike min, a blank price is not shown as zero. Its text element is left out
                    // entirely.
                    if (!price.isBlank()) {
                        Text(
                            text = priceFormat().format(BigDecimal(price)),
                            modifier = Modifier.padding(start = 16.dp),
                        )
                    }
                }
            }
            // Only errors of the weight range fields are listed under the item
            val weightRangeErrors = formErrors.filter {
                // Each error is matched by its errorField against these three fields. Errors for
                // any other field are dropped and never shown on this card.
                listOf(
                    ErrorField.WeightRateItemShippingFee,
                    ErrorField.WeightRateItemMaxWeight,
                    ErrorField.WeightRateItemMinWeight,
                ).contains(it.errorField)
            }
            // When no errors match, neither the error text nor its 4dp top padding is added.
            if (weightRangeErrors.isNotEmpty()) {
                ProvideTextStyle(MaterialTheme.typography.formError) {
                    Text(
                        text = buildAnnotatedString {
                            weightRangeErrors.forEachIndexed { errorIndex, error ->
                                append(formErrorMessage(errorType = error.errorType))
                                // The separator goes only between entries, never after the last
                                // one. Two errors render as "first, second", and a single error
                                // renders with no comma.
                                if (errorIndex != weightRangeErrors.size - 1) {
                                    append(", ")
                                }
                            }
                        },
                        modifier = Modifier
                            .padding(top = 4.dp)
                            .fillMaxWidth(),
                    )
                }
            }
        }
    }
}

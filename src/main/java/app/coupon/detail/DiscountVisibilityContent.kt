/*
 * Composable content that lays out a percentage discount's rate and maximum limit as two tappable
 * infos in a wrapping row. Each info animates its number, and a tap copies "title: value" to the
 * clipboard. The shown text and the copied text use the same formatter, so a copy matches what the
 * user sees. Any discount that is not a percentage discount leaves the row empty.
 */
package app.coupon.detail

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.campaigns.StringRes
import app.common2.formatMoney
import app.common2.truncatedPercentFormat
import app.detail.twoLineTextualInfo
import app.ui.unboundedClickable
import com.linecorp.renvizo.core.model.coupon.Coupon
import org.joda.money.Money
import animation.AnimatedNumericContent

internal class DiscountVisibilityContent(
    private val discount: Coupon.Discount,
    private val clipboard: ClipboardManager,
) {

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    operator fun invoke(animatedScope: AnimatedVisibilityScope) {
        // Spacing is 16dp between items and also between wrapped lines.
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Only percentage discounts show the percentage and limit rows
            if (discount !is Coupon.Discount.PercentageDiscount) return@FlowRow

            // The type check above also smart-casts `discount` (a stable private val), so
            // `percentage` and `maxLimit` can be read here and inside the click lambdas.
            val percentageTitle = stringResource(StringRes.percentLabelRes)
            // `weight(1f)` on this info and on the limit info makes them share each line's free
            // width equally.
            twoLineTextualInfo(
                labelComposable = { Text(percentageTitle) },
                modifier = Modifier
                    .weight(1f)
                    .unboundedClickable(
                        onClick = {
                            val value = truncatedPercentFormat.format(discount.percentage)
                            val payload = AnnotatedString("$percentageTitle: $value")
                            clipboard.setText(payload)
                        }
                    ),
                textComposable = {
                    AnimatedNumericContent(
                        targetState = discount.percentage,
                        valuePreprocessor = { percentage: Float -> truncatedPercentFormat.format(percentage) },
                    )
                }
            )

            // Resolved during composition, because the click lambda below cannot call
            // `stringResource`.
            val amountTitle = stringResource(StringRes.amountLabelRes)
            // A null `maxLimit` shows and copies "-". With a null limit, for example, the
            // clipboard receives the amount title followed by ": -".
            twoLineTextualInfo(
                labelComposable = { Text(amountTitle) },
                modifier = Modifier
                    .weight(1f)
                    .unboundedClickable(
                        onClick = {
                            val value = discount.maxLimit?.formatMoney(true) ?: "-"
                            val payload = AnnotatedString("$amountTitle: $value")
                            clipboard.setText(payload)
                        }
                    ),
                textComposable = {
                    AnimatedNumericContent(
                        targetState = discount.maxLimit,
                        valuePreprocessor = { amount: Money? -> amount?.formatMoney(true) ?: "-" }
                    )
                }
            )
        }
    }

}

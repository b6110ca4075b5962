/*
 * Composable item that shows a coupon discount's title and formatted amount, and copies both to
 * the clipboard when tapped. The text that is shown and the text that is copied come from one
 * value computed per composition, so they always agree.
 */
package app.coupon.detail

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import app.campaigns.StringRes
import app.common2.formatMoney
import app.detail.twoLineTextualInfo
import app.ui.unboundedClickable
import com.linecorp.renvizo.core.model.coupon.Coupon

internal class DiscountAnimatedItem(
    private val discount: Coupon.Discount,
    private val clipboard: ClipboardManager,
) {

    @Composable
    operator fun invoke(animatedScope: AnimatedVisibilityScope) {
        // Resolved here because `stringResource` only works during composition, and the click
        // lambda captures the resolved string.
        val discountTitle = stringResource(StringRes.discountLabelRes)
        // Only a fixed discount has an amount. Any other discount type shows an empty string and
        // copies just the title followed by ": ".
        val value = ((discount as? Coupon.Discount.FixedDiscount)?.amount?.formatMoney(true) ?: "")
        twoLineTextualInfo(
            labelComposable = { Text(discountTitle) },
            modifier = Modifier
                .unboundedClickable(
                    onClick = {
                        // Copies "label: value" to the clipboard
                        val payload = AnnotatedString("$discountTitle: $value")
                        clipboard.setText(payload)
                    }
                ),
            textComposable = { Text(value) }
        )
    }

}

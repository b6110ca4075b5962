/*
 * Shows a warning banner saying that an item a coupon applied to was deleted. The message depends
 * on the discount target, and a details button only forwards its click to the caller. A private
 * composable stacks one such banner for each discount target.
 */
package coupon.component

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.linecorp.renvizo.core.model.coupon.Coupon
import designsystem.ButtonStyle
import app.ui.component.NoticeBanner
import app.ui.component.Severity
import designsystem.TextButton
import app.campaigns.IdRes
import app.campaigns.StringRes

@Composable
fun SomeApplicableItemHasBeenDeletedBanner(
    discountTarget: Coupon.DiscountTarget,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    NoticeBanner(
        severity = Severity.Warning,
        icon = {
            Icon(painterResource(IdRes.warningIcon), contentDescription = null)
        },
        modifier = modifier,
        cta = {
            Column {
                // Shipping and Product each get their own message, and the when must cover every
                // target to compile.
                Text(
                    text = stringResource(
                        when (discountTarget) {
                            Coupon.DiscountTarget.Shipping -> StringRes.deletedShippingItem
                            Coupon.DiscountTarget.Product -> StringRes.deletedProductItem
                        }
                    ),
                    onTextLayout = {
                        setSpacing(2)
                    }
                )
                CtaVerticalSpacer()
                TextButton(
                    onClick = onClick,
                    style = ButtonStyle.Inline2,
                ) {
                    Text(stringResource(StringRes.viewDetails))
                }
            }
        }
    )
}

// Shows the banner once for every discount target.
private val allDiscountTargetsBanners: @Composable () -> Unit = {
    Column {
        // Each banner here gets an empty click handler, so its details button does nothing.
        Coupon.DiscountTarget.entries.forEach { discountTarget ->
            SomeApplicableItemHasBeenDeletedBanner(
                discountTarget = discountTarget,
                onClick = {},
            )
        }
    }
}

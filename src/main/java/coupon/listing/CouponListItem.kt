/*
 * Renders one coupon as a row of the shared promotion list item by filling its badge, title,
 * content, action and validity slots from a CouponItem. The content slot stacks the optional code,
 * then a line pairing a discount-target icon with the target and scope text, then a calendar line
 * with the start and end dates. Each icon sits inside its text line through an inline placeholder
 * keyed "*", so it flows with the words. The validity slot chooses its text by the quota's runtime
 * type and tints the part that carries the numbers or the availability state.
 */
package coupon.listing

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.campaigns.DrawableRes
import app.campaigns.StringRes
import app.common2.FormatKt2
import app.coupon.ui.getApplicableForAllText
import app.coupon.ui.getApplicableSpecificallyText
import app.coupon.ui.getDiscountTargetFullName
import app.coupon.ui.getStatusFullName
import app.locale.AppLocale
import app.promotion2.PromotionListItem
import app.ui.AppColors
import app.ui.currentLocale
import com.linecorp.renvizo.core.model.coupon.ApplicableOption
import com.linecorp.renvizo.core.model.coupon.Coupon
import com.linecorp.renvizo.core.model.coupon.CouponItem
import coupon2.CouponAvailability

/**
 * Click, dismiss, enabled and the interaction source go straight through to PromotionListItem;
 * when the caller passes no interaction source, one is remembered here so it survives
 * recomposition.
 */
@Composable
fun CouponListItem(
    coupon: CouponItem,
    onClick: () -> Unit,
    onOptionClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onDismiss: (() -> Unit)? = null,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    // The badge uses AnimatedContent keyed on coupon.status, so a status change between
    // recompositions animates from the old label to the new one.
    PromotionListItem(
        badge = {
            AnimatedContent(targetState = coupon.status, label = "badge") { status ->
                Text(text = getStatusFullName(status))
            }
        },
        title = {
            Text(
                text = coupon.name ?: stringResource(StringRes.untitledCoupon),
            )
        },
        content = {
            Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
                // Copying the property into a local lets the null check smart-cast it to a
                // non-null String for Text.
                val code = coupon.code
                if (code != null) {
                    Text(text = code)
                }

                // "*" marks the position of the inline icon
                Text(
                    text = buildAnnotatedString {
                        // This placeholder is filled by the "*" entry in inlineContent below,
                        // which reserves a 16sp square centred on the line; if the keys differ, no
                        // icon is drawn.
                        appendInlineContent("*")
                        appendIconSpace()
                        append(getDiscountTargetFullName(coupon.discountTarget))
                        // Unknown maps to null, so only the target name is shown and no " • "
                        // separator is appended.
                        val applicableTypeText = when (coupon.applicableType) {
                            ApplicableOption.Type.All -> getApplicableForAllText(coupon.discountTarget)
                            ApplicableOption.Type.Specific -> getApplicableSpecificallyText(coupon.discountTarget)
                            ApplicableOption.Type.Unknown -> null
                        }
                        if (applicableTypeText != null) {
                            append(" • " + applicableTypeText)
                        }
                    },
                    inlineContent = mapOf(
                        "*" to InlineTextContent(
                            Placeholder(16.sp, 16.sp, PlaceholderVerticalAlign.Center)
                        ) {
                            // The when is used as an expression without else, so it must stay
                            // exhaustive; a new discount target needs its own icon branch here for
                            // this to compile.
                            Icon(
                                painter = painterResource(
                                    when (coupon.discountTarget) {
                                        Coupon.DiscountTarget.Shipping -> DrawableRes.shipping
                                        Coupon.DiscountTarget.Product -> DrawableRes.product
                                    }
                                ),
                                contentDescription = null,
                                tint = AppColors.iconSecondary
                            )
                        }
                    )
                )

                // The locale is read during composition and used as a remember key below, so
                // switching locale reformats the dates.
                val locale = AppLocale.currentLocale()
                Text(
                    text = buildAnnotatedString {
                        appendInlineContent("*")
                        appendIconSpace()
                        // Builds the date formatter and the "start - end" text again only when the
                        // locale or the coupon dates change.
                        val contentText = remember(locale, coupon.timeStarted, coupon.timeEnded) {
                            // One formatter formats both ends, so the start and end dates always
                            // share the same locale format around the " - ".
                            val formatter = FormatKt2.getInstance().dateFormatter(locale)

                            "${formatter.format(coupon.timeStarted)} - ${formatter.format(coupon.timeEnded)}"
                        }
                        append(contentText)
                    },
                    inlineContent = mapOf(
                        "*" to InlineTextContent(
                            Placeholder(16.sp, 16.sp, PlaceholderVerticalAlign.Center)
                        ) {
                            Icon(
                                painter = painterResource(DrawableRes.calendar),
                                contentDescription = null,
                                tint = AppColors.iconSecondary
                            )
                        }
                    )
                )
            }
        },
        onClick = onClick,
        modifier = modifier,
        actionButton = {
            if (!coupon.isSubsidized) {
                // The options button appears only for coupons that are not subsidized; for
                // subsidized ones the action slot composes nothing.
                IconButton(
                    onClick = onOptionClick,
                    modifier = Modifier.actionSize()
                ) {
                    // The tint comes from LocalContentColor, which IconButton sets, so the icon
                    // follows the button's enabled or disabled content colour.
                    Icon(
                        painter = painterResource(DrawableRes.options),
                        contentDescription = null,
                        modifier = Modifier.actionSize(),
                        tint = LocalContentColor.current
                    )
                }
            }
        },
        onDismiss = onDismiss,
        enabled = enabled,
        interactionSource = interactionSource,
        validity = {
            when (val quota = coupon.quota) {
                is CouponAvailability.Budget -> {
                    // Budget quota: one of two status strings is inserted into the budget
                    // template, and the whole result is appended before the status part is tinted.
                    Text(
                        text = buildAnnotatedString {
                            val availabilityText = stringResource(
                                if (quota.available) StringRes.budgetAvailable else StringRes.budgetUnavailable
                            )
                            val budgetValidityText = stringResource(StringRes.budgetValidity, availabilityText)
                            append(budgetValidityText)
                            // The span is found by searching the formatted template for the
                            // inserted status text; for example, a 9-character status found at
                            // index 8 is tinted from 8 until 17.
                            val start = budgetValidityText.indexOf(availabilityText)
                            addStyle(SpanStyle(color = AppColors.accent), start, start + availabilityText.length)
                        }
                    )
                }

                is CouponAvailability.Specified -> {
                    // Specified quota: the remaining and total quantities are formatted into the
                    // template; any other quota type falls to the empty else branch, so the
                    // validity slot composes nothing.
                    Text(
                        text = buildAnnotatedString {
                            val validityContentText = stringResource(
                                StringRes.quotaValidity,
                                quota.remainingQuantity,
                                quota.totalQuantity
                            )
                            // Because the span runs from the first digit to the last, any words
                            // between the two numbers are tinted too; in "3 of 10 left" the span
                            // runs from 0 until 7, covering "3 of 10".
                            append(validityContentText)
                            // Highlight from the first to the last digit
                            addStyle(
                                SpanStyle(color = AppColors.accent),
                                validityContentText.indexOfFirst { it.isDigit() },
                                validityContentText.indexOfLast { it.isDigit() } + 1
                            )
                        }
                    )
                }

                else -> {}
            }
        }
    )
}

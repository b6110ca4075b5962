/*
 * Renders one promotion as a list row by filling the slots of the shared PromotionListItem: a
 * status badge, the promotion name as title, a subtitle with an inline placeholder before the
 * label, an options icon button, and the formatted total sale as trailing text. Click, enabled,
 * link-click and interaction-source arguments are passed unchanged to PromotionListItem, while the
 * options button gets its own onOptionClick callback. The only remembered values are the default
 * interaction source and the formatted sale string.
 */
package promotion.listing

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import app.ui.component.Badge
import com.linecorp.renvizo.feature.welmetia.model.getBadgeType
import com.linecorp.renvizo.feature.welmetia.model.getFullName
import format.amountFormat
import app.promotion2.PromotionListItem
import promotion.PromotionItem
import theme.SaleAmountColor
import welmetia.R

/**
 * The default interaction source is remembered, so the same instance survives recompositions
 * unless the caller passes its own.
 */
@Composable
fun WelmeTiaPromotionListItem(
    promotion: PromotionItem,
    onClick: () -> Unit,
    onOptionClick: () -> Unit,
    modifier: Modifier = Modifier,
    onLinkClick: (() -> Unit)? = null,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    PromotionListItem(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        interactionSource = interactionSource,
        onLinkClick = onLinkClick,
        badge = {
            with(promotion.status.getBadgeType()) {
                // Inside with, color and textColor come from the badge type for promotion.status,
                // so the badge colours and its label both follow the status.
                Badge(
                    modifier = Modifier,
                    color = color,
                    textColor = textColor,
                    content = { Text(text = promotion.status.getFullName()) }
                )
            }
        },
        title = {
            Text(text = promotion.name)
        },
        subtitle = {
            Text(
                text = buildAnnotatedString {
                    // "*" is replaced by the inline content below
                    appendInlineContent("*")
                    // The "*" key must match the inlineContent map key below, which reserves a
                    // 16sp by 16sp slot whose content lambda is empty, so it takes space but
                    // composes nothing.
                    appendSeparator()
                    append(promotion.label)
                },
                inlineContent = mapOf(
                    "*" to InlineTextContent(
                        Placeholder(16.sp, 16.sp, PlaceholderVerticalAlign.Center)
                    ) { }
                )
            )
        },
        action = {
            IconButton(
                onClick = onOptionClick,
                modifier = Modifier.actionIcon(),
            ) {
                // contentDescription is null, so no text is given for this icon, and the tint
                // follows the surrounding LocalContentColor rather than a fixed colour.
                Icon(
                    painter = painterResource(R.drawable.ic_option),
                    contentDescription = null,
                    modifier = Modifier.actionIcon(),
                    tint = LocalContentColor.current
                )
            }
        },
        trailing = {
            val saleString = remember(promotion.totalSale.amount) {
                // remember is keyed on the amount, so it is formatted again only when the amount
                // changes and reused across other recompositions.
                amountFormat.format(promotion.totalSale.amount)
            }
            Text(
                text = buildAnnotatedString {
                    // Only the amount gets SaleAmountColor, and the suffix appended after it keeps
                    // the default text style.
                    withStyle(SpanStyle(color = SaleAmountColor)) {
                        append(saleString)
                    }
                    // Two spaces separate the amount from the suffix, which is read with
                    // stringResource during composition and so comes from the app's resources.
                    append("  " + stringResource(R.string.sale_amount_suffix))
                }
            )
        },
    )
}

/*
 * Draws one shipment as a selectable card in a list, plus a shimmering placeholder card of the
 * same shape for use while data loads. ShipmentListItem reads its values straight from the
 * Shipment it is given and passes the status and print state to StatusBadges for the top row.
 * Selection is owned by the caller: the highlighted flag drives the border and the checkbox, and
 * any tap only reports back through onClick. ShipmentPlaceholderItem reuses the same padding,
 * spacing and row heights so the list keeps its layout when real items replace placeholders.
 */
package app.shipment

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.linecorp.renvizo.core.model.data.order.shipment.ShipmentStatus
import app.ui.component.Badge
import designsystem.AccentColor
import designsystem.DoneBadgeBackgroundColor
import designsystem.DoneBadgeContentColor
import designsystem.LocalZoneId
import designsystem.OutlineColor
import designsystem.PendingBadgeBackgroundColor
import designsystem.PendingBadgeContentColor
import designsystem.PrimaryTextColor
import designsystem.SecondaryTextColor
import designsystem.shimmer
import format.formatBaht
import org.threeten.bp.format.DateTimeFormatter
import shipment.Shipment

/**
 * The card's look follows highlighted and enabled. A disabled card fades its content to half
 * opacity rather than hiding it, and the checkbox shows the state without changing it.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ShipmentListItem(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    highlighted: Boolean = false,
    shipment: Shipment,
    onClick: () -> Unit,
) {
    val interactionSource = remember { MutableInteractionSource() }
    // Only whether a latest print exists matters here; its contents are not read by this item.
    val hasLatestPrint = shipment.latestPrint != null
    val zone = LocalZoneId.current
    // Keyed on the zone, so the formatter is rebuilt only when LocalZoneId changes and the shown
    // time always follows the zone in the composition.
    val dateFormatter = remember(zone) {
        DateTimeFormatter.ofPattern("dd MMM yyyy HH:mm").withZone(zone)
    }
    // Animates between 1 and 0.5, so toggling enabled fades the content smoothly instead of
    // jumping.
    val contentAlpha by animateFloatAsState(
        targetValue = if (enabled) 1f else 0.5f,
        label = "Content alpha",
    )
    // A border is passed in both states; the unhighlighted one is zero width and transparent, so
    // nothing is drawn.
    val itemBorder = if (highlighted) {
        BorderStroke(1.dp, AccentColor)
    } else {
        BorderStroke(0.dp, Color.Transparent)
    }

    // The toggleable Card overload makes the whole card the touch target. Its new checked value is
    // ignored and onClick is called, so the caller decides whether highlighted flips.
    Card(
        checked = highlighted,
        onCheckedChange = { onClick() },
        modifier = modifier,
        enabled = enabled,
        shape = RoundedCornerShape(8.dp),
        backgroundColor = Color.White,
        border = itemBorder,
        elevation = 1.dp,
    ) {
        // The alpha sits on the inner column, so only the content fades while the card's
        // background, border and elevation stay opaque.
        Column(
            modifier = Modifier.padding(12.dp).alpha(contentAlpha),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Laid out with SpaceBetween, the badges sit at the start and the checkbox at the
                // end of the same row.
                StatusBadges(
                    modifier = Modifier,
                    hasLatestPrint = hasLatestPrint,
                    shipmentStatus = shipment.shipmentStatus,
                )
                // The checkbox only mirrors the selection; clicks are handled by the card.
                CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
                    // With onCheckedChange null the checkbox does not respond to taps. Scaled to
                    // 0.8 and sized 16 dp, it matches the 16 dp square in the placeholder.
                    Checkbox(
                        checked = highlighted,
                        onCheckedChange = null,
                        modifier = Modifier.scale(0.8f).size(16.dp),
                        interactionSource = interactionSource,
                        colors = CheckboxDefaults.colors(
                            checkedColor = AccentColor,
                            uncheckedColor = OutlineColor,
                            checkmarkColor = Color.White,
                        ),
                    )
                }
            }
            Column(
                modifier = Modifier.padding(top = 8.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                // Sets a base style for every line below. Each inner ProvideTextStyle is merged
                // over it, so settings such as includeFontPadding and the centered line height
                // carry through wherever the typography style leaves them unset.
                ProvideTextStyle(
                    TextStyle(
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Start,
                        platformStyle = PlatformTextStyle(includeFontPadding = false),
                        lineHeightStyle = LineHeightStyle(
                            alignment = LineHeightStyle.Alignment.Center,
                            trim = LineHeightStyle.Trim.None,
                        ),
                    ),
                ) {
                    ProvideTextStyle(
                        MaterialTheme.typography.body1.copy(
                            color = PrimaryTextColor,
                            lineHeight = 22.sp,
                        ),
                    ) {
                        // Renders as the recipient name, a space, then the customer name in
                        // parentheses.
                        Text(
                            buildAnnotatedString {
                                append(shipment.recipientName)
                                append(" ")
                                // The secondary color applies only between pushStyle and pop, so
                                // the recipient name keeps the primary color.
                                pushStyle(SpanStyle(color = SecondaryTextColor))
                                append("(" + shipment.customerName + ")")
                                pop()
                            },
                        )
                    }
                    ProvideTextStyle(
                        MaterialTheme.typography.body2.copy(lineHeight = 18.sp),
                    ) {
                        Text("#" + shipment.orderNo)
                    }
                    ProvideTextStyle(
                        MaterialTheme.typography.body2.copy(
                            color = SecondaryTextColor,
                            lineHeight = 18.sp,
                        ),
                    ) {
                        // Remembering the formatted text by formatter and timestamp skips
                        // re-formatting on recompositions where neither has changed.
                        Text(
                            stringResource(
                                R.string.time_updated,
                                remember(dateFormatter, shipment.lastUpdated) {
                                    dateFormatter.format(shipment.lastUpdated)
                                },
                            ),
                        )
                        Text(stringResource(R.string.amount, shipment.amount.formatBaht()))
                        // When auto tracking is off, the second format argument is an empty
                        // string, so only the shipping name fills the template.
                        Text(
                            stringResource(
                                R.string.shipment_with_auto_track,
                                shipment.shippingName,
                                if (shipment.isAutoTracking) stringResource(R.string.auto_track) else "",
                            ),
                        )
                    }
                }
            }
        }
    }
}

/**
 * Shows at most two badges: one for the status, then a printed badge when hasLatestPrint is true.
 * The 8 dp gap only applies between badges that are actually drawn.
 */
@Composable
fun StatusBadges(
    modifier: Modifier = Modifier,
    hasLatestPrint: Boolean,
    shipmentStatus: ShipmentStatus,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Ready to ship and on delivery share the pending colors, and shipped uses the done
        // colors. Any other status shows no status badge, so the printed badge may appear alone or
        // the row may be empty.
        when (shipmentStatus) {
            ShipmentStatus.ReadyToShip -> {
                Badge(
                    containerColor = PendingBadgeBackgroundColor,
                    contentColor = PendingBadgeContentColor,
                    content = { Text(stringResource(R.string.shipment_status_ready_to_ship)) },
                )
            }
            ShipmentStatus.OnDelivery -> {
                Badge(
                    containerColor = PendingBadgeBackgroundColor,
                    contentColor = PendingBadgeContentColor,
                    content = { Text(stringResource(R.string.shipment_status_on_delivery)) },
                )
            }
            ShipmentStatus.Shipped -> {
                Badge(
                    containerColor = DoneBadgeBackgroundColor,
                    contentColor = DoneBadgeContentColor,
                    content = { Text(stringResource(R.string.shipment_status_shipped)) },
                )
            }
            else -> {}
        }
        // The printed badge uses the done colors, the same as a shipped status.
        if (hasLatestPrint) {
            Badge(
                modifier = Modifier,
                containerColor = DoneBadgeBackgroundColor,
                contentColor = DoneBadgeContentColor,
                content = { Text(stringResource(R.string.shipment_printed)) },
            )
        }
    }
}

/**
 * Mirrors ShipmentListItem's structure without any data. It uses the same 8 dp rounded shape,
 * elevation and 12 dp padding. The line heights of 22 and 18 dp match the lineHeight of the real
 * text rows.
 */
@Composable
fun ShipmentPlaceholderItem(modifier: Modifier = Modifier) {
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(8.dp),
        elevation = 1.dp,
    ) {
        Column(
            modifier = Modifier.padding(12.dp),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                // The first badge is 90 or 62 dp wide. (1..2).random() returns 1 or 2, and only 2
                // is even, so each width has an even chance.
                Row {
                    // Badge placeholders vary in width and count between items.
                    Spacer(
                        modifier = Modifier
                            .width((if ((1..2).random() % 2 == 0) 90 else 62).dp)
                            .height(22.dp)
                            .clip(RoundedCornerShape(100.dp))
                            .shimmer(true),
                    )
                    // The same coin flip decides whether a second 77 dp badge is drawn, so the
                    // placeholder shows one or two badges.
                    if ((1..2).random() % 2 == 0) {
                        Spacer(
                            modifier = Modifier
                                .padding(start = 8.dp)
                                .width(77.dp)
                                .height(22.dp)
                                .clip(RoundedCornerShape(100.dp))
                                .shimmer(true),
                        )
                    }
                }
                // Takes the place of the 16 dp checkbox at the end of the row.
                Spacer(
                    modifier = Modifier.size(16.dp).shimmer(true),
                )
            }
            // Five bars stand in for the five text lines of the real item. They keep its 8 dp top
            // padding and 4 dp spacing.
            Column(
                modifier = Modifier.padding(top = 8.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                Spacer(modifier = Modifier.width(101.dp).height(22.dp).shimmer(true))
                Spacer(modifier = Modifier.width(135.dp).height(18.dp).shimmer(true))
                Spacer(modifier = Modifier.width(180.dp).height(18.dp).shimmer(true))
                // The last two widths are drawn from inclusive ranges. For example,
                // (100..140).random() can give any whole dp value from 100 to 140.
                Spacer(modifier = Modifier.width((100..140).random().dp).height(18.dp).shimmer(true))
                Spacer(modifier = Modifier.width((105..150).random().dp).height(18.dp).shimmer(true))
            }
        }
    }
}

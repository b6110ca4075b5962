/*
 * Renders one shipping-method row for a list: a name row whose badge depends on the concrete
 * subtype, an overline with up to two subtitle lines, a circular company logo, and a trailing
 * slot. The trailing slot shows a check icon or a small checkbox. Row taps go to onClick and
 * checkbox toggles go to selectionChanged, so the two callbacks are separate paths. SelectionState
 * drives the checked flag given to ListItem, the checkbox value and which trailing content is
 * shown, so all three change together. The logo composable builds its own image request and
 * switches its border and placeholder effect on the painter's load state.
 */
package shipping.method.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethod
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethodBase
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ApplicableShippingMethod
import component.EnableStatusDot
import component.LabeledCheckbox
import app.ui.component.ListItem
import component.isChecked
import app.ui.AppColors
import designsystem.placeholder
import geolocation.picker.DrawableRes
import text.getSubtitleText
import text.rememberSubtitleText

/**
 * enabled defaults to selected, so an unselected item is disabled unless the caller passes enabled
 * explicitly. When selectionChanged is left null, the checkbox receives no change handler. dpSize
 * and interactionSource go straight to ListItem, and interactionSource is remembered so it stays
 * the same across recompositions.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ShippingMethodListItem(
    shippingMethod: ShippingMethodBase,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    selectionState: SelectionState = SelectionState.Default,
    selected: Boolean = true,
    enabled: Boolean = selected,
    dpSize: Dp = 0.dp,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    selectionChanged: ((Boolean) -> Unit)? = null
) {
    // Only SelectionChecked yields true here. Default and any other state yield false, even though
    // Default still shows the check icon in the trailing slot.
    val checked = (selectionState == SelectionState.SelectionChecked).isChecked().value

    ListItem(
        content = {
            when (shippingMethod) {
                is ShippingMethod -> {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // weight(1f, false) lets a long name shrink and end in an ellipsis so the
                        // badge keeps its space, while a short name does not stretch across the
                        // row.
                        Text(
                            text = shippingMethod.name,
                            modifier = Modifier.weight(1f, false),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                        // The first matching branch wins, so a cash-on-delivery method that is
                        // also marked as deleted soon shows only ShippingCompanyBadge and never
                        // DisabledBadge.
                        when {
                            shippingMethod.shippingCompany.isCashOnDelivery -> {
                                ShippingCompanyBadge()
                            }

                            shippingMethod.isMarkedAsDeletedSoon -> {
                                DisabledBadge()
                            }

                            else -> Unit
                        }
                    }
                }

                is ApplicableShippingMethod -> {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = shippingMethod.name,
                            modifier = Modifier.weight(1f, false),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                        when {
                            // For this subtype the same company badge appears when auto tracking
                            // is on. Otherwise the name appears alone.
                            shippingMethod.isAutoTracking -> {
                                ShippingCompanyBadge()
                            }

                            else -> Unit
                        }
                    }
                }

                else -> {
                    // Any other ShippingMethodBase subtype gets the name with no badge, using the
                    // same layout as the branches above.
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = shippingMethod.name,
                            modifier = Modifier.weight(1f, false),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                    }
                }
            }
        },
        onClick = onClick,
        modifier = modifier,
        selected = selected,
        enabled = enabled,
        dpSize = dpSize,
        checked = checked,
        interactionSource = interactionSource,
        supporting = {
            ShippingMethodListAsyncImage(
                isChecked = shippingMethod.priceSummary,
                image = shippingMethod.shippingCompany.logo
            )
        },
        overline = {
            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                // ShippingMethod reads its subtitle through remembered state. Every other subtype
                // reads its subtitle property directly.
                val subtitle = when (shippingMethod) {
                    is ShippingMethod -> shippingMethod.rememberSubtitleText().value
                    else -> shippingMethod.subtitle
                }
                // A null subtitle skips this line entirely, leaving only the second text in the
                // column.
                subtitle?.let { text ->
                    Text(
                        text = text
                    )
                }

                // This line is always rendered, whether or not the first subtitle exists.
                Text(shippingMethod.getSubtitleText())
            }
        },
        trailing = {
            AnimatedContent(
                targetState = selectionState == SelectionState.Default,
                modifier = Modifier.align(Alignment.End),
                label = "Trailing icon",
            ) { default ->
                if (default) {
                    // Only the Default state shows this icon. Moving to any other state animates a
                    // switch to the checkbox, and moving back animates to the icon again.
                    Icon(
                        painter = painterResource(id = DrawableRes.check),
                        contentDescription = null,
                        modifier = Modifier.trailingIcon(),
                        tint = LocalContentColor.current,
                    )
                } else {
                    // Lets the small checkbox keep its own size instead of the minimum touch target
                    CompositionLocalProvider(
                        LocalMinimumInteractiveComponentEnforcement provides false,
                    ) {
                        // The checkbox follows selected rather than enabled, so a caller that
                        // overrides enabled does not change whether the checkbox accepts toggles.
                        LabeledCheckbox(
                            checked = selectionState == SelectionState.SelectionChecked,
                            onCheckedChange = selectionChanged,
                            modifier = Modifier.size(20.dp),
                            enabled = selected,
                        )
                    }
                }
            }
        }
    )
}

/**
 * A null isChecked leaves the badge slot empty. Any non-null value shows a status dot, inset 10dp
 * from the top and end. image is passed to the image loader as-is, and the placeholder drawable
 * serves as both the fallback for null data and the image on load failure. Size.ORIGINAL loads the
 * image at full resolution even though it is drawn at 32dp, and Crop fills the circle.
 */
@Composable
fun ShippingMethodListAsyncImage(
    isChecked: Boolean?,
    image: Any,
    modifier: Modifier = Modifier
) {
    BadgedBox(
        badge = {
            isChecked?.let {
                EnableStatusDot(
                    modifier = Modifier
                        .padding(top = 10.dp, end = 10.dp),
                    isChecked = isChecked
                )
            }
        },
        modifier = modifier,
        content = {
            val context = LocalContext.current
            val painter = rememberAsyncImagePainter(
                ImageRequest.Builder(context)
                    .data(image)
                    .fallback(DrawableRes.placeholder)
                    .error(DrawableRes.placeholder)
                    .crossfade(true)
                    .size(Size.ORIGINAL)
                    .build()
            )

            val isLoading = painter.state is AsyncImagePainter.State.Loading
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier
                    .size(32.dp)
                    .run {
                        // While loading, the border is left off and the placeholder effect is
                        // active. After success or error, a 0.5dp circular border is drawn and the
                        // placeholder effect is turned off.
                        if (isLoading) {
                            this
                        } else {
                            border(
                                width = 0.5.dp,
                                color = AppColors.paletteColor14,
                                shape = CircleShape
                            )
                        }
                    }
                    .clip(CircleShape)
                    .placeholder(isLoading),
                alignment = Alignment.Center,
                contentScale = ContentScale.Crop,
            )
        }
    )
}

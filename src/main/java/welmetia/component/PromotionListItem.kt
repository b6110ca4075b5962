/*
 * Renders one promotion product row by filling the image, title, trailing and details slots of the
 * shared ProductListItem. The selection mode decides the trailing control: an options action in
 * Default mode, a small checkbox in either selection mode. Click, secondary-click, check and
 * option callbacks are passed straight through to the controls that fire them. The details slot
 * shows the price range, preceded by the instant discount when the product has one.
 */
package welmetia.component

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BadgedBox
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import product.listing.ui.ProductListItem
import product.listing.ui.SelectionMode
import product.variant.PromotionProductListingItem
import app.ui.AppColors
import app.ui.AppDrawables
import app.ui.component.LabeledCheckbox
import app.ui.component.VisibilityDot

/**
 * The caller owns selection state: this composable only reads selectionType and reports checkbox
 * changes through onCheckedChange.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PromotionProductListItem(
    product: PromotionProductListingItem,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    selectionType: SelectionMode = SelectionMode.Default,
    onClick: () -> Unit,
    onSecondaryClick: (() -> Unit)? = null,
    onCheckedChange: (Boolean) -> Unit,
    onOptionClick: () -> Unit
) {
    // True only for SelectionChecked, so SelectionUnchecked and Default both pass false as
    // ProductListItem's isChecked.
    val isCheckable = selectionType == SelectionMode.SelectionChecked

    // The image, VisibilityDot, price text and the enabled flag all draw from
    // LocalContentAlpha.current, so they follow whatever alpha is in effect when each slot
    // composes.
    ProductListItem(
        modifier = modifier,
        enabled = enabled,
        isChecked = isCheckable,
        onClick = onClick,
        onSecondaryClick = onSecondaryClick,
        image = {
            BadgedBox(
                badge = {
                    VisibilityDot(
                        modifier = Modifier.alpha(LocalContentAlpha.current),
                        visible = product.isVisibleAtStorefront
                    )
                }
            ) {
                // Coil shows the placeholder drawable when imageUrl is null (fallback) or when
                // loading fails (error). During loading an empty full-size Box holds the square,
                // cropped, 4dp-rounded area.
                SubcomposeAsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(product.imageUrl)
                        .fallback(AppDrawables.imagePlaceholder)
                        .error(AppDrawables.imagePlaceholder)
                        .crossfade(true)
                        .build(),
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(RoundedCornerShape(4.dp))
                        .alpha(LocalContentAlpha.current)
                        .aspectRatio(1f),
                    loading = {
                        Box(Modifier.fillMaxSize())
                    },
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Crop,
                    contentDescription = null
                )
            }
        },
        title = {
            Text(text = product.name)
        },
        trailing = {
            AnimatedContent(
                selectionType,
                label = "Trailing icon",
                // Both selection states share a key, so toggling the checkbox does not animate.
                contentKey = {
                    when (it) {
                        // Going from Default to either selection mode changes the key from 1 to 2,
                        // so entering or leaving selection plays the content transition.
                        SelectionMode.Default -> 1
                        SelectionMode.SelectionChecked -> 2
                        SelectionMode.SelectionUnchecked -> 2
                    }
                }
            ) { targetState ->
                when (targetState) {
                    SelectionMode.Default -> {
                        // Wrapped in a lambda, so the current onOptionClick is called at click
                        // time.
                        OptionIcon(onClick = { onOptionClick() })
                    }

                    // Both selection modes share this branch, and the checkbox's checked value is
                    // what tells them apart.
                    SelectionMode.SelectionChecked, SelectionMode.SelectionUnchecked -> {
                        // Turning off minimum touch-target enforcement stops Material from padding
                        // the checkbox out to its minimum interactive size. This keeps the scaled
                        // 16dp size from widening the row.
                        CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
                            // checked reads the outer selectionType, not targetState. Because both
                            // selection states share content key 2, this branch stays composed
                            // across a toggle and just recomposes with the new value.
                            LabeledCheckbox(
                                modifier = Modifier.scale(0.8f).size(16.dp),
                                enabled = enabled,
                                checked = selectionType == SelectionMode.SelectionChecked,
                                onCheckedChange = onCheckedChange
                            )
                        }
                    }
                }
            }
        },
        details = {
            val secondaryText = product.formattedInstantDiscount
            val primaryText = product.formattedPriceRange

            val priceTextColor by animateColorAsState(
                if (secondaryText != null) AppColors.paletteColor3 else LocalContentColor.current,
                label = "color"
            )

            if (secondaryText != null) {
                // With a discount, it appears above the price range, and the price becomes struck
                // through and animates toward paletteColor3. Without a discount, only the price
                // shows, in the current content color with no decoration. The content alpha is
                // applied on top in both cases.
                Text(text = secondaryText)
            }
            Text(
                text = primaryText,
                color = priceTextColor.copy(alpha = LocalContentAlpha.current),
                textDecoration = if (secondaryText != null) TextDecoration.LineThrough else TextDecoration.None
            )
        }
    )
}

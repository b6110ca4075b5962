/*
 * Builds two placeholder composables for the product list. One is an empty-list view with a
 * compact call-to-action button. The other is a row skeleton that fills a ProductListItem with
 * placeholder title, price and spacer content. The row can show a small icon in its trailing slot.
 */
package product.listing.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import app.ui.component.Button
import app.ui.component.ButtonStyle
import app.ui.component.Placeholder
import app.ui.ModifierKt
import app.ui.style.ListItemStyle

/**
 * The caller owns the action: onCtaClick goes unchanged to the compact button shown below the
 * placeholder messages.
 */
@Composable
fun ProductEmptyListPlaceholder(
	modifier: Modifier = Modifier,
	onCtaClick: () -> Unit,
) {
	Placeholder(
		modifier = modifier,
		image = PlaceholderComposables.emptyListImage,
		emptyMessage = PlaceholderComposables.emptyListMessage,
		learnMoreMessage = PlaceholderComposables.learnMoreMessage,
		extraInfoBelowPlaceholder = {
			Button(
				onClick = onCtaClick,
				style = ButtonStyle.Compact,
				content = PlaceholderComposables.ctaButtonLabel,
			)
		},
	)
}

/**
 * The row is not draggable, and its select and icon handlers are empty, so tapping it triggers
 * nothing.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProductListItemPlaceholder(
	modifier: Modifier = Modifier,
	style: ListItemStyle = ListItemStyle.default,
	hasBadge: Boolean = false,
	hasCheckbox: Boolean = false,
	isSelected: Boolean = false,
) {
	// The placeholder row shows no ripple on touch
	CompositionLocalProvider(
		LocalRippleConfiguration provides null,
	) {
		ProductListItem(
			productTitle = PlaceholderComposables.productTitleContent,
			trailing = {
				if (hasBadge) {
					// Drawn only when hasBadge is true. The style is applied to a fresh Modifier
					// before shimmer, so the caller's modifier shapes the row and not this icon.
					OptionIcon(
						modifier = ModifierKt.shimmer(
							modifier = withStyle(Modifier, style),
							small = true,
						),
						onClick = {},
					)
				}
			},
			price = PlaceholderComposables.priceContent,
			spacer = PlaceholderComposables.spacerContent,
			modifier = modifier,
			isDragable = false,
			onSelectAction = {},
		)
	}
}

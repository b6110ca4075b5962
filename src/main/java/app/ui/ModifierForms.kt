package app.ui

import androidx.compose.foundation.clickable as foundationClickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import theme.decorated as themeDecorated

// Modifiers under the names the detail screens import them by from app.ui.

/** A detail section's container: the section spans the screen's width. */
fun Modifier.sectionContainer(): Modifier = fillMaxWidth()

/** Foundation's clickable. */
fun Modifier.clickable(enabled: Boolean = true, onClick: () -> Unit): Modifier = foundationClickable(enabled = enabled, onClick = onClick)

/** The loading skeleton: a shimmering placeholder while [visible]. */
fun Modifier.skeleton(visible: Boolean): Modifier = shimmerPlaceholder(visible)

/** The decorated card look (theme's decorated), as the consent screen imports it from app.ui. */
fun Modifier.decorated(): Modifier = themeDecorated()

/** The shimmering placeholder while [shimmered] (the loading chips). */
fun Modifier.shimmer(shimmered: Boolean): Modifier = shimmerPlaceholder(shimmered)

/** The loading skeleton of a list item's placeholder parts, shimmering while [visible]. */
fun Modifier.interactive(visible: Boolean): Modifier = shimmerPlaceholder(visible)

/** A raised box (the gifting terms' checkbox): a light shadow under it. */
fun Modifier.elevated(): Modifier = shadow(2.dp)

/** A list row's padding: 16dp at the sides, and the given space above and below it. */
fun Modifier.listItemPadding(top: androidx.compose.ui.unit.Dp, bottom: androidx.compose.ui.unit.Dp): Modifier =
    padding(start = 16.dp, top = top, end = 16.dp, bottom = bottom)

/** A list row's padding with the default gaps above and below (the coupon's applicable items). */
fun Modifier.listItemPadding(): Modifier = listItemPadding(8.dp, 8.dp)

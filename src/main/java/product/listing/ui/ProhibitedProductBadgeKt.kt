/*
 * Badge pieces for product listings: a prohibited badge in error status colors whose text comes
 * from the shared lambda1, and a small round dot whose color animates between two palette colors
 * as visibility changes. The composer-taking overload of the badge delegates to the plain one and
 * uses Modifier when it gets null.
 */
package product.listing.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.call
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.AppColors
import app.ui.component.Badge
import app.ui.component.StatusColor

@Composable
internal fun ProhibitedProductBadge(modifier: Modifier = Modifier) {
    Badge(
        modifier = modifier,
        backgroundColor = StatusColor.Error.color,
        textColor = StatusColor.Error.textColor,
        text = ComposableSingletonsBadgeKt.lambda1,
    )
}

@Composable
internal fun VisibilityDot(
    modifier: Modifier = Modifier,
    visible: Boolean = true
) {
    // A change to visible animates toward the new target color instead of jumping to it. For
    // example, visible going from true to false fades from paletteColor15 to paletteColor7.
    val color by animateColorAsState(
        targetValue = if (visible) AppColors.paletteColor15 else AppColors.paletteColor7,
        label = "color",
    )
    // The caller's modifier is applied first, and the dot is then sized to a fixed 8 dp circle.
    Spacer(
        modifier = modifier
            .size(8.dp)
            .background(color, CircleShape),
    )
}

/** The badge in the decompiled form that hands the composer over (the share sheet's rows); a null modifier is the default. */
@JvmName("ProhibitedProductBadgeCall")
internal fun ProhibitedProductBadge(modifier: Modifier?, composer: androidx.compose.runtime.Composer, changed: Int, default: Int) =
    composer.call { ProhibitedProductBadge(modifier ?: Modifier) }

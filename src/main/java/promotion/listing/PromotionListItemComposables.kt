/*
 * Holds fixed composable lambdas that fill the slots of a promotion list item with an icon, blank
 * text, a badge and a rounded spacer. The badge section draws the badge slot inside a Badge with
 * neutral status colours, so changing badgeSlot changes both. Each text slot shows only a run of
 * spaces, and the length of that run sets the slot's width.
 */
package promotion.listing

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.promotion2.PaddingModifiers
import app.promotion2.SubtitleSpacers
import app.ui.AppColors
import app.ui.component.Badge
import app.ui.component.StatusColor
import app.ui.interactive
import res.PromotionResources
import scope.AppBarScope
import scope.BadgeScope

/**
 * Composable slot contents used by the promotion list item.
 */
object PromotionListItemComposables {

    /**
     * Draws the promotion icon tinted with the third palette colour; with a null content
     * description, accessibility services give it no label.
     */
    val textSlot: @Composable (String) -> Unit = {
        Icon(
            painter = painterResource(PromotionResources.iconResId),
            contentDescription = null,
            tint = AppColors.paletteColor3,
        )
    }

    /**
     * The text is 24 spaces, so its width follows that character count in the current text style.
     */
    val badgeSlot: @Composable BadgeScope.() -> Unit = {
        Text(
            text = " ".repeat(24),
        )
    }

    /**
     * Wraps badgeSlot, passing the background and text colours of StatusColor.Neutral to Badge.
     */
    val badgeSectionSlot: @Composable () -> Unit = {
        val textBadgeModifier = Modifier.interactive(true)
        val statusColor = StatusColor.Neutral

        Badge(
            modifier = textBadgeModifier,
            backgroundColor = statusColor.color,
            contentColor = statusColor.textColor,
            content = badgeSlot,
        )
    }

    /**
     * remember keeps the 50-space string across recompositions instead of building it again each
     * time.
     */
    val countTextSlot: @Composable () -> Unit = {
        val countPlaceholder = remember { " ".repeat(50) }

        Text(
            text = countPlaceholder,
            modifier = Modifier.interactive(true),
        )
    }

    /**
     * Uses a 12sp font and 2dp of top padding, which is applied before interactive in the modifier
     * chain.
     */
    val leadingTextSlot: @Composable SubtitleSpacers.() -> Unit = {
        val subtitlePlaceholder = remember { " ".repeat(24) }
        val subtitleModifier = Modifier.padding(top = 2.dp).interactive(true)

        Text(
            text = subtitlePlaceholder,
            modifier = subtitleModifier,
            style = TextStyle(fontSize = 12.sp),
        )
    }

    /**
     * A 20dp square clipped to 4dp rounded corners, with no content inside.
     */
    val spacerSlot: @Composable PaddingModifiers.() -> Unit = {
        val spacerModifier = Modifier.size(20.dp)
            .clip(RoundedCornerShape(4.dp))

        Spacer(
            modifier = spacerModifier.interactive(true),
        )
    }

    /**
     * Shows the same 50-space text as countTextSlot, but runs with an AppBarScope receiver.
     */
    val trailingTextSlot: @Composable AppBarScope.() -> Unit = {
        val trailingPlaceholder = remember { " ".repeat(50) }

        Text(
            text = trailingPlaceholder,
            modifier = Modifier.interactive(true),
        )
    }
}

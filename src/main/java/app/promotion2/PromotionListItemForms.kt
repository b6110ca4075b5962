package app.promotion2

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * The promotion list item in the form that names its slots badge (above the title) and action (at the top end);
 * the item shows no link, so onLinkClick is not shown either.
 */
@Composable
fun PromotionListItem(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    onLinkClick: (() -> Unit)? = null,
    badge: @Composable () -> Unit,
    title: @Composable () -> Unit,
    subtitle: @Composable SubtitleSpacers.() -> Unit,
    action: (@Composable PaddingModifiers.() -> Unit)? = null,
    trailing: (@Composable ColumnScope.() -> Unit)? = null,
) = PromotionListItem(
    overline = badge,
    title = title,
    subtitle = subtitle,
    onClick = onClick,
    modifier = modifier,
    content = action,
    enabled = enabled,
    interactionSource = interactionSource,
    trailing = trailing,
)

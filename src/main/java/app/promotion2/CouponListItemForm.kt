package app.promotion2

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The list item in the form that the coupon row calls: its lines below the title as content, its options button as
 * actionButton, its quota as validity (below), and onDismiss as the row's long press.
 */
@Composable
fun PromotionListItem(
    badge: @Composable () -> Unit,
    title: @Composable () -> Unit,
    content: @Composable () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    actionButton: @Composable PaddingModifiers.() -> Unit,
    onDismiss: (() -> Unit)? = null,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource,
    validity: @Composable ColumnScope.() -> Unit,
) = PromotionListItem(overline = badge, title = title, subtitle = { content() }, onClick, modifier, actionButton, onDismiss, enabled, interactionSource, validity)

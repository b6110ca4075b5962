/*
 * Renders one quick reply as a row in the shared AppListItem. The text is cut to a single line
 * with an ellipsis, and tapping the row calls onClick. A trailing icon button calls onDeleteClick,
 * using the shared delete-icon lambda as its content.
 */
package chat.quickreply.component

import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.o
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import app.ui.component.AppListItem

/**
 * enabled defaults to false and is forwarded unchanged to AppListItem; the trailing delete
 * IconButton is not given it.
 */
@Composable
internal fun QuickReplyListItem(
    text: String,
    onClick: () -> Unit,
    onDeleteClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
) {
    val backgroundColor = MaterialTheme.colors.o()
    AppListItem(
        headlineContent = {
            Text(text, overflow = TextOverflow.Ellipsis, maxLines = 1)
        },
        onClick = onClick,
        modifier = modifier,
        backgroundColor = backgroundColor,
        trailingContent = {
            IconButton(onClick = onDeleteClick, content = QuickReplyItemComposables.itemLambda2)
        },
        enabled = enabled,
    )
}

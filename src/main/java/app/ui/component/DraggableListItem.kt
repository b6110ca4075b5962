package app.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DragHandle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A row of a reorderable list: its leading content, its content and a drag handle at the end. The row being dragged
 * is drawn on the surface colour, so it stands out over the rows it passes.
 */
@Composable
fun DraggableListItem(
    modifier: Modifier = Modifier,
    isDragging: Boolean,
    leadingContent: (@Composable () -> Unit)? = null,
    itemContent: @Composable () -> Unit,
) {
    Row(
        modifier = modifier
            .background(if (isDragging) MaterialTheme.colors.surface else MaterialTheme.colors.background)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        leadingContent?.let { Box(Modifier.padding(end = 12.dp)) { it() } }
        Box(Modifier.weight(1f)) { itemContent() }
        Icon(Icons.Filled.DragHandle, contentDescription = null)
    }
}

/*
 * Draws the scrollable part of one table row. The columns sit in a row that fills the width left
 * over in the parent row and scrolls sideways with the given ScrollState. Each cell asks its
 * column for a click handler and an invalidation key. It draws its content under that key and adds
 * an add button only when a handler exists.
 */
package dashboard.compose.component

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun RowScope.TableRowsContent(
    scrollState: ScrollState,
    columns: List<TableItemContentRow>,
    rowIndex: Int,
    rowItem: Any
) {
    // weight(1f) gives this strip only the space left after the fixed cells, and horizontalScroll
    // lets its columns run wider than that space.
    Row(
        modifier = Modifier
            .padding(start = 4.dp)
            .weight(1f)
            .horizontalScroll(scrollState),
        horizontalArrangement = Arrangement.spacedBy(2.dp),
    ) {

        columns.forEach { col ->
            TableCellWrapper(
                content = col.content
            ) {
                val onCellClick = col.onClick(rowIndex, rowItem)
                val invalidateContent = col.invalidateContent(rowIndex, rowItem)
                // A new invalidateContent value disposes of this column's content and composes it
                // again.
                key(invalidateContent) {
                    col.Content(this, rowIndex, rowItem)
                }
                // When onClick returns null, the cell shows only its content.
                if (onCellClick != null) {
                    Spacer(Modifier.Companion.weight(1f))
                    IconButton(onClick = onCellClick, modifier = Modifier.size(18.dp)) {
                        Icon(Icons.Filled.Add, contentDescription = null)
                    }
                }
            }
        }
        // The trailing 16dp gap keeps the last column off the edge when the strip is scrolled all
        // the way to the end.
        Spacer(Modifier.Companion.width(16.dp))
    }
}

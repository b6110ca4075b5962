/*
 * Builds the item lambda for a lazy, paged table. For each index it looks up the paged item and
 * skips nulls, which are items not loaded yet. It then draws a row: first the fixed cells from
 * rows, then a horizontally scrolling strip of the columns cells through TableRowsContent. Every
 * row gets the same scrollState, so the strips scroll together. itemContent is drawn last in the
 * enclosing Box, so it sits above the row.
 */
package dashboard.compose.component

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.key
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.paging.compose.LazyPagingItems
import app.ui.tableRowStyle

@OptIn(ExperimentalFoundationApi::class)
internal fun TableItemContent(
    items: LazyPagingItems<Any?>,
    isChecked: (Any) -> Boolean,
    itemContent: @Composable BoxScope.(index: Int, item: Any) -> Unit,
    onRowClick: (Any) -> Unit,
    rows: List<TableItemContentRow>,
    scrollState: ScrollState,
    columns: List<TableItemContentRow>,
): @Composable LazyItemScope.(Int) -> Unit = { index: Int ->

    val item = items[index]
    if (item != null) {
        // The init function runs once per item and its Boolean result is saved, so the predicate
        // is only checked again when item changes. The row is clickable only while that value is
        // true.
        val checked = rememberSaveable(item, init = RowCheckedFunction(isChecked, item))
        // animateItem animates this row when it moves or changes place in the list.
        Box(
            modifier = Modifier
                .fillParentMaxWidth()
                .animateItem(),
        ) {

            Row(
                modifier = Modifier
                    .fillParentMaxWidth()
                    .tableRowStyle()
                    .clickable(enabled = checked) { onRowClick(item) },
            ) {
                // Each fixed cell is keyed by row and cell position, so row 3, cell 1 becomes
                // "3_1".
                rows.forEachIndexed { i, col ->
                    key("${index}_${i}") {
                        // Raising the fixed cells puts them above the scrolling strip, which is
                        // their sibling in this Row, wherever the two overlap.
                        val modifier = Modifier.zIndex(1f)
                        TableCellWrapper(
                            content = col.content,
                            modifier = modifier
                        ) {
                            val onCellClick = col.onClick(index, item)
                            val invalidateContent = col.invalidateContent(index, item)
                            // When invalidateContent changes, the key throws away the old cell
                            // content and builds it again.
                            key(invalidateContent) {
                                col.Content(this, index, item)
                            }

                            // A cell only gets its trailing add button when onClick returns a
                            // handler. The weighted spacer pushes the button to the cell's end.
                            if (onCellClick != null) {
                                Spacer(Modifier.Companion.weight(1f))
                                IconButton(onClick = onCellClick, modifier = Modifier.size(18.dp)) {
                                    Icon(Icons.Filled.Add, contentDescription = null)
                                }
                            }
                        }
                    }
                }
                // overscroll effect disabled for the horizontally scrolling cells
                CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
                    TableRowsContent(scrollState, columns, index, item)
                }
            }
            itemContent(this, index, item)
        }
    }

}

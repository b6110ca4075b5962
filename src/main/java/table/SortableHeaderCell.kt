package table

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import dashboard.compose.component.TableColumnHeader

/** A table's column header that sorts by its column on a click; [isSorted] marks the column sorted by. */
@Composable
fun SortableHeaderCell(horizontalArrangement: Arrangement.Horizontal, onClick: () -> Unit, isSorted: Boolean, content: @Composable () -> Unit) =
    TableColumnHeader(horizontalArrangement = horizontalArrangement, onClick = onClick, emphasized = isSorted, content = content)

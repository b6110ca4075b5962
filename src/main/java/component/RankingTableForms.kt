package component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import dashboard.compose.component.TableColumn
import dashboard.compose.component.getIndexColumn
import dashboard.compose.component.tableColumnHeaderInlineTextContent
import dashboard.compose.component.TableCellWrapper as CellWrapper
import dashboard.compose.component.getImageColumn as imageColumn

/* The report table's pieces (dashboard.compose.component's) under the names that the daily top-selling products call. */

/** A sortable column's header, in the primary colour while the table is sorted by it. */
@Composable
fun SortableHeaderCell(
    modifier: Modifier = Modifier, selected: Boolean, onClick: () -> Unit,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start, content: @Composable () -> Unit,
) = dashboard.compose.component.TableColumnHeader(modifier, horizontalArrangement, onClick, emphasized = selected, content = content)

@Composable
fun TableCell(modifier: Modifier = Modifier, horizontalArrangement: Arrangement.Horizontal = Arrangement.Start, content: @Composable () -> Unit) =
    dashboard.compose.component.TableCell(modifier, horizontalArrangement = horizontalArrangement, content = content)

@Composable
fun RowScope.TableCellWrapper(width: Dp?, content: @Composable BoxWithConstraintsScope.() -> Unit) = CellWrapper(width, content = content)

/** The rank column: each row's position, from 1. */
fun <T> getDefaultColumn(): TableColumn<T> = getIndexColumn()

/** An image column ([imageUrl] of a row, [description] its description), [icon] until the image loads. */
fun <T> getImageColumn(imageUrl: (T) -> Any?, description: (T) -> String?, icon: Int): TableColumn<T> =
    imageColumn(imageUrl, description, placeholder = icon)

/** A header's inline sorting icon. */
fun sortIconInlineContent(content: @Composable () -> Unit) = tableColumnHeaderInlineTextContent(content)

package component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.insights.LivePerformance
import dashboard.R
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

/** A sortable column's header (the top live sessions' form of [SortableHeaderCell]). */
@Composable
fun TableHeaderCell(horizontalArrangement: Arrangement.Horizontal, isSelected: Boolean, onClick: () -> Unit, content: @Composable () -> Unit) =
    SortableHeaderCell(selected = isSelected, onClick = onClick, horizontalArrangement = horizontalArrangement, content = content)

/** A table's placeholder when it has no rows. */
@Composable
fun EmptyTable(modifier: Modifier = Modifier) = dashboard.compose.component.TableEmptyPlaceholder(modifier)

/** The hint, while [visible], that the table scrolls sideways to its other columns. */
@Composable
fun TableTooltip(visible: Boolean) {
    if (visible) Text(stringResource(R.string.monthly_traffic_table_scroll_hint), Modifier.padding(16.dp, 8.dp), style = MaterialTheme.typography.caption)
}

/** The rank column of the top live sessions' table. */
val defaultColumn: TableColumn<LivePerformance.LiveItem>
    @JvmName("getLiveSessionsRankColumn") get() = getDefaultColumn()

/** A pinned column of each row's image ([image]) beside its name ([text]), headed by the string [getHeaderTextResId]. */
fun <T> textColumn(image: (T) -> Any?, text: (T) -> String, getHeaderTextResId: Int): TableColumn<T> {
    val picture = imageColumn(image, text, placeholder = null)
    return TableColumn(
        header = { TableCell { Text(stringResource(getHeaderTextResId)) } },
        cell = { index, item ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                Box(Modifier.width(picture.width ?: 44.dp)) { picture.cell(index, item) }
                TableCell { Text(text(item), maxLines = 2, overflow = TextOverflow.Ellipsis) }
            }
        },
        width = 200.dp,
    )
}

package dashboard.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import dashboard.compose.component.TableColumn
import dashboard.compose.component.getImageColumn
import dashboard.compose.component.getIndexColumn
import dashboard.compose.component.tableColumnHeaderInlineTextContent
import dashboard.compose.component.TableCellWrapper as CellWrapper

/* The report table's pieces (dashboard.compose.component's, component's) under the names that the daily top payment methods call. */

@Composable
fun NonScrollableDashboardLayout(
    isError: Boolean, isLoading: Boolean, onRetry: () -> Unit, modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit,
) = component.NonScrollableDashboardLayout(isError, isLoading, onRetry, modifier, content)

@Composable
fun TableCell(modifier: Modifier = Modifier, horizontalArrangement: Arrangement.Horizontal = Arrangement.Start, content: @Composable () -> Unit) =
    dashboard.compose.component.TableCell(modifier, horizontalArrangement = horizontalArrangement, content = content)

@Composable
fun RowScope.TableCellWrapper(width: Dp?, content: @Composable BoxWithConstraintsScope.() -> Unit) = CellWrapper(width, content = content)

/** A column's header, in the primary colour while the table is sorted by it. */
@Composable
fun TableColumnHeader(
    modifier: Modifier = Modifier, horizontalArrangement: Arrangement.Horizontal = Arrangement.Start, isSelected: Boolean,
    onClick: () -> Unit, content: @Composable () -> Unit,
) = dashboard.compose.component.TableColumnHeader(modifier, horizontalArrangement, onClick, emphasized = isSelected, content = content)

@Composable
fun TableEmptyPlaceholder(modifier: Modifier = Modifier) = dashboard.compose.component.TableEmptyPlaceholder(modifier)

/** The rank column: each row's position, from 1. */
fun <T> defaultTableColumn(): TableColumn<T> = getIndexColumn()

/** An image column (a row's [imageSelector] image, [textSelector] its description) under the header [headerRes]. */
fun <T> getDefaultImageWithTextColumn(imageSelector: (T) -> Any?, textSelector: (T) -> String?, imageShape: Shape, headerRes: Int): TableColumn<T> =
    getImageColumn(imageSelector, textSelector, imageShape).let {
        TableColumn(header = { Text(stringResource(headerRes), maxLines = 1) }, cell = it.cell, width = it.width)
    }

/** A header's inline sorting icon. */
fun sortingInlineContent(content: @Composable () -> Unit) = tableColumnHeaderInlineTextContent(content)

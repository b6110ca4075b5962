package component

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import dashboard.compose.component.TableColumn
import dashboard.compose.component.getImageColumn as imageColumn

/* The ranking table's pieces under the names that the daily top shipping methods call. */

/** An empty ranking's placeholder. */
@Composable
fun EmptyStateView(modifier: Modifier = Modifier) = dashboard.compose.component.TableEmptyPlaceholder(modifier)

/** A section above the table (the ranking's time fetched). */
@Composable
fun HeaderSection(style: dashboard.screen.SectionStyle, content: @Composable () -> Unit) = Column { content() }

/** A sortable column's header (its flag named [isSelected]). */
@Composable
fun SortableHeaderCell(
    modifier: Modifier = Modifier, onClick: () -> Unit, isSelected: Boolean,
    horizontalArrangement: androidx.compose.foundation.layout.Arrangement.Horizontal = androidx.compose.foundation.layout.Arrangement.Start,
    content: @Composable () -> Unit,
) = SortableHeaderCell(modifier, selected = isSelected, onClick = onClick, horizontalArrangement = horizontalArrangement, content = content)

/** The same layout with the failure named [isError] and the retry [onRefreshClick] (the daily top shipping methods). */
@Composable
fun NonScrollableDashboardLayout(
    isLoading: Boolean, isError: Boolean, modifier: Modifier = Modifier, onRefreshClick: () -> Unit,
    content: @Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit,
) = NonScrollableDashboardLayout(isError, isLoading, onRefreshClick, modifier, content)

/** The rank column: each row's position, from 1. */
fun <T> rankTableColumn(): TableColumn<T> = getDefaultColumn()

/** An image column ([image] of a row, [name] its description) in [shape], [placeholder] until the image loads. */
fun <T> imageTableColumn(image: (T) -> Any?, name: (T) -> String?, shape: Shape, placeholder: Int): TableColumn<T> =
    imageColumn(image, name, shape, placeholder)

/** A header's inline sorting icon. */
fun sortingIconInlineContent(content: @Composable () -> Unit) = sortIconInlineContent(content)

package app.table

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/* The report table's pieces (dashboard.compose.component, component) under the names that the monthly traffic report calls. */

/** The report's scrolling layout with pull to refresh (the error placeholder with its retry when [isError]). */
@Composable
fun RefreshableScrollContent(
    isError: Boolean, isLoading: Boolean, onRefresh: () -> Unit, modifier: Modifier, scrollState: ScrollState,
    avoidWindowInsets: Boolean, content: @Composable ColumnScope.() -> Unit,
) = component.ScrollableDashboardLayout(isError, isLoading, onRefresh, modifier, scrollState, avoidWindowInsets, content)

@Composable
fun TableCell(horizontalArrangement: Arrangement.Horizontal, content: @Composable () -> Unit) =
    dashboard.compose.component.TableCell(horizontalArrangement = horizontalArrangement, content = content)

/** A column's header, in the primary colour while the table is sorted by it. */
@Composable
fun TableColumnHeader(
    horizontalArrangement: Arrangement.Horizontal, onClick: () -> Unit, isVisiblePrimaryColor: Boolean, text: @Composable () -> Unit,
) = dashboard.compose.component.TableColumnHeader(
    horizontalArrangement = horizontalArrangement, onClick = onClick, emphasized = isVisiblePrimaryColor, content = text,
)

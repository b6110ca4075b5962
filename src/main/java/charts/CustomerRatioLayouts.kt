package charts

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.dataOrNull
import dashboard.compose.component.LegendType

// The customer ratio report's layout pieces under the names it calls.

/** The space between the summary cards. */
object CardSpacing {
    val gap = 8.dp
}

/** A legend row: the slice's marker and [label], then its figures ([content]); faded unless [selected]. */
@Composable
fun ChartLegendItem(type: LegendType, color: Color, label: @Composable () -> Unit, selected: Boolean, content: @Composable RowScope.() -> Unit) =
    dashboard.compose.component.ChartLegendItem(type, color, { label() }, visible = selected, trailing = content)

/** The report's scrolling layout, busy while the summary ([isLoading]) or an update ([isRefreshing]) loads. */
@Composable
fun RefreshableColumn(
    isLoading: Boolean, isRefreshing: Boolean, onRefresh: () -> Unit, modifier: androidx.compose.ui.Modifier, scrollState: ScrollState,
    avoidWindowInsets: Boolean, content: @Composable ColumnScope.() -> Unit,
) = component.ScrollableDashboardLayout(false, isLoading || isRefreshing, onRefresh, modifier, scrollState, avoidWindowInsets, content)

/** [content] of the result's data, once it has some. */
@Composable
fun <T> ResultContent(result: Result<T>, content: @Composable (T) -> Unit) {
    result.dataOrNull()?.let { content(it) }
}

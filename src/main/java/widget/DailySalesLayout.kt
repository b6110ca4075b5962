package widget

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.linecorp.renvizo.core.common.result.Result
import dashboard.compose.component.ChartMetricSummarySurface
import dashboard.compose.component.ChartMetricSummarySurfaceScope

/** The daily sales' layout pieces: the space between summary cards. */
object Dimens {
    val itemSpacing = 8.dp
}

/** The report's scrolling layout (component.ScrollableDashboardLayout), busy while either load runs. */
@Composable
fun RefreshableScrollContainer(
    isRefreshing: Boolean, isLoading: Boolean, onRefresh: () -> Unit, modifier: Modifier, scrollState: ScrollState,
    avoidWindowInsets: Boolean, content: @Composable ColumnScope.() -> Unit,
) = component.ScrollableDashboardLayout(false, isRefreshing || isLoading, onRefresh, modifier, scrollState, avoidWindowInsets, content)

/** A summary card's surface on a result: its content gets the result's data (null while none). */
@Composable
fun <T> ResultContent(
    result: Result<T>,
    modifier: Modifier = Modifier,
    content: @Composable ChartMetricSummarySurfaceScope.(T?) -> Unit,
) = ChartMetricSummarySurface(result, modifier, content = content)

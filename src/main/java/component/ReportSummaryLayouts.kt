package component

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.linecorp.renvizo.core.common.result.Result
import dashboard.compose.component.ChartMetricSummarySurface
import dashboard.compose.component.ChartMetricSummarySurfaceScope

/** The space between a report's summary cards. */
typealias DashboardDimens = widget.Dimens

/**
 * The report's scrolling layout ([ScrollableDashboardLayout]) whose retry tells whether it reloads: the error
 * placeholder's refresh asks [retryListener] for a refresh.
 */
@Composable
fun DefaultScreenFallback(
    isError: Boolean, isRetrying: Boolean, retryListener: (Boolean) -> Unit, modifier: Modifier, scrollState: ScrollState,
    avoidWindowInsets: Boolean, content: @Composable ColumnScope.() -> Unit,
) = ScrollableDashboardLayout(isError, isRetrying, { retryListener(true) }, modifier, scrollState, avoidWindowInsets, content)

/** A summary card on the report's result; [content] gets its data (none while loading or failed). */
@Composable
fun <T> SummaryLayout(
    result: Result<T>,
    content: @Composable ChartMetricSummarySurfaceScope.(T?) -> Unit,
    modifier: Modifier = Modifier,
) = ChartMetricSummarySurface(result, modifier, content = content)

/** The space between the shop performance's summary cards. */
object Spacing {
    val medium = widget.Dimens.itemSpacing
}

/** The report's scrolling layout as the shop performance names its flags. */
@Composable
fun RefreshableContent(
    isInitialLoading: Boolean, isRefreshing: Boolean, onRefresh: () -> Unit, modifier: Modifier, scrollState: ScrollState,
    isScrollEnabled: Boolean, content: @Composable ColumnScope.() -> Unit,
) = ScrollableDashboardLayout(false, isInitialLoading || isRefreshing, onRefresh, modifier, scrollState, isScrollEnabled, content)

/** A summary card on the report's result, with its data once it has some. */
@Composable
fun <T> ResultContainer(result: Result<T>, modifier: Modifier = Modifier, content: @Composable (T) -> Unit) =
    ChartMetricSummarySurface(result, modifier) { data -> data?.let { content(it) } }

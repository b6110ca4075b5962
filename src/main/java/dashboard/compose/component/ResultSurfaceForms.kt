package dashboard.compose.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.linecorp.renvizo.core.common.result.Result

// The summary cards' surface and spacing under the names that the accumulative sales and the real-time visitors call.

object LegendSpacing {
    val spacing get() = ChartLegendDefaults.LegendSpacing
}

/** A summary card's content scope: the report's data (none while loading or failed). */
class ResultSurfaceScope<T>(val data: T?)

/** A summary card on the report's result ([result], or [chartSurfaceResult] as the visitors name it). */
@Composable
fun <T> ResultChartSurface(
    result: Result<T>? = null,
    modifier: Modifier = Modifier,
    chartSurfaceResult: Result<T>? = null,
    content: @Composable ResultSurfaceScope<T>.() -> Unit,
) = ChartMetricSummarySurface(result ?: chartSurfaceResult!!, modifier) { data -> ResultSurfaceScope(data).content() }

/** The report's scrolling layout, busy while the first load ([isLoading]) or a reload ([isRefreshing]) runs. */
@Composable
fun BaseChartLayout(
    isRefreshing: Boolean, isLoading: Boolean, onRefresh: () -> Unit, modifier: Modifier, isScrollable: Boolean,
    scrollState: androidx.compose.foundation.ScrollState, content: @Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit,
) = component.ScrollableDashboardLayout(false, isRefreshing || isLoading, onRefresh, modifier, scrollState, isScrollable, content)

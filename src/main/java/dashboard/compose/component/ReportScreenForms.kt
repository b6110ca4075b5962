package dashboard.compose.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.linecorp.renvizo.core.common.result.Result

// The chart card, legend row, empty placeholder and header under the call forms of the monthly order reports.

@Composable
fun <T> ChartFrame(
    result: Result<T>,
    title: @Composable () -> Unit,
    legendContent: @Composable ChartFrameScope<T>.() -> Unit,
    chart: @Composable ChartFrameScope<T>.() -> Unit,
) = showChartResult(result, title, legendContent, chart = chart)

@Composable
fun ChartLegend(legends: @Composable () -> Unit) = ChartLegendsRow(legends = legends)

@Composable
fun DashboardPlaceholder(modifier: Modifier = Modifier) = ChartEmptyPlaceholder(modifier)

@Composable
fun ChartInfoHeader(leading: @Composable () -> Unit, timeRangeText: @Composable () -> Unit) =
    ChartInfoHeader(leading = leading, content = timeRangeText)

/** The report's scrolling layout (component.ScrollableDashboardLayout) under the name the real-time views by product call it by. */
@Composable
fun DashboardLayout(
    isError: Boolean, isLoading: Boolean, onRetry: () -> Unit, modifier: Modifier, scrollState: androidx.compose.foundation.ScrollState,
    avoidWindowInsets: Boolean, content: @Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit,
) = component.ScrollableDashboardLayout(isError, isLoading, onRetry, modifier, scrollState, avoidWindowInsets, content)

/** The same layout under the names that the real-time visitors by entry source pass. */
@Composable
fun BaseChartLayout(
    isValuePropVisible: Boolean, isRefreshing: Boolean, onRefresh: () -> Unit, modifier: Modifier,
    scrollState: androidx.compose.foundation.ScrollState, isFullyScrollable: Boolean,
    content: @Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit,
) = component.ScrollableDashboardLayout(isValuePropVisible, isRefreshing, onRefresh, modifier, scrollState, isFullyScrollable, content)

/** The same layout under the names that the real-time visitors pass. */
@Composable
fun baseChartLayout(showErrorMessage: Boolean, showLoading: Boolean, loadResource: () -> Unit, modifier: Modifier, scrollState: androidx.compose.foundation.ScrollState,
    isEnabled: Boolean, content: @Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit) =
    component.ScrollableDashboardLayout(showErrorMessage, showLoading, loadResource, modifier, scrollState, isEnabled, content)

/** The chart's header led by the report's icon [iconResId]. */
@Composable
fun ChartInfoHeader(iconResId: Int, content: @Composable () -> Unit) = ChartInfoHeader(
    leading = { androidx.compose.material.Icon(androidx.compose.ui.res.painterResource(iconResId), contentDescription = null) },
    content = content,
)

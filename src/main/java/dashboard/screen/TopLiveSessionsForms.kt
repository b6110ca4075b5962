package dashboard.screen

import analytics.AnalyticsEvent
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.dashboard2.DashboardViewModel
import app.data.bus.RefreshableFlowDataBus
import app.insights.LivePerformance
import com.linecorp.renvizo.core.common.SortingOrder
import com.linecorp.renvizo.core.common.result.Result
import compose.SortingState
import dashboard.compose.component.ResultColumnScope
import dashboard.compose.component.TableCell
import dashboard.compose.component.TableColumn
import kotlinx.coroutines.flow.StateFlow

// The top live sessions' pieces under the names and forms that its screen (TopLiveSessionsScreenKt.kt) calls.

/** The table's sorting column (none while unsorted) and order, as the top live sessions read them. */
@Suppress("UNCHECKED_CAST")
internal val <T> SortingState<T>.attributeState: StateFlow<T> get() = attributeFlow as StateFlow<T>
internal val <T> SortingState<T>.orderState: StateFlow<SortingOrder> get() = orderFlow

@Composable
internal fun <T> SortingState<T>.SortIcon(attribute: T) = SortIconFor(attribute)

@Composable
internal fun TopLiveSessionsSortingAttribute.displayName() = fullName
internal val TopLiveSessionsSortingAttribute.trackingKey get() = clickEventName

internal val LivePerformance.LiveItem.thumbnail get() = imageUrl

internal fun AnalyticsTracker.input(event: AnalyticsEvent) = track(event)

internal fun DashboardViewModel.getNetworkStatus() = networkStatus

/** The month's live sessions (DashboardViewModel's; its use case names a success with none nullable, which the repository never gives). */
@Suppress("UNCHECKED_CAST")
internal fun DashboardViewModel.getLivePerformance() = livePerformance as RefreshableFlowDataBus<LivePerformance>

internal fun RefreshableFlowDataBus<*>.load() = refresh()

@Composable
internal fun NonScrollableDashboardLayout(modifier: Modifier, isLoading: Boolean, isError: Boolean, refresh: () -> Unit, content: @Composable ColumnScope.() -> Unit) =
    component.NonScrollableDashboardLayout(isError, isLoading, refresh, modifier, content)

@Composable
internal fun ChartInfoHeader(title: @Composable () -> Unit, content: @Composable () -> Unit) =
    dashboard.compose.component.ChartInfoHeader(leading = title, content = content)

@Composable
internal fun <T> TableFrame(items: Result<T>, header: @Composable () -> Unit, content: @Composable ResultColumnScope<T>.() -> Unit) =
    dashboard.compose.component.TableFrame(items, title = header, table = content)

/** A column whose cell shows each row's [content]. */
@JvmName("itemTableColumn")
internal fun <T> TableColumn(header: @Composable () -> Unit, content: @Composable (T) -> Unit, width: Dp?): TableColumn<T> =
    TableColumn(header = header, cell = { _, item -> TableCell { content(item) } }, width = width)

/** The table with its rows keyed by [getId] and [fixedColumns] pinned; a row for which [isHighlighted] holds is tinted. */
@Composable
internal fun <T> Table(
    items: List<T>, columns: List<TableColumn<T>>, modifier: Modifier, listState: LazyListState, scrollState: ScrollState,
    fixedColumns: List<TableColumn<T>>, isHighlighted: (T) -> Boolean, onRowClick: (T) -> Unit, getId: (T) -> Any,
) = dashboard.compose.component.Table(
    items, columns, modifier, listState, scrollState, pinnedColumns = fixedColumns, onRowClick = onRowClick, key = getId,
    rowOverlay = { _, item -> if (isHighlighted(item)) Box(Modifier.matchParentSize().background(MaterialTheme.colors.primary.copy(alpha = 0.08f))) },
)

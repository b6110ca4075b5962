/*
 * Renders the top live sessions report as a sortable table. The screen reads the sort order and
 * attribute from a remembered sorting state. It passes them to a flow extension that sorts the
 * live performance result and logs a tracking event each time that choice changes. Header cells
 * write clicks back into the same sorting state, so each click leads to a new sort and a new
 * event. A persisted flag controls a tooltip that the screen hides on scroll or row click, and the
 * loading and error flags come from the two results the extension returns.
 */
package dashboard.screen

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.ui.component.MyShopAppBar
import appbar.NetworkDisconnectedBanner
import com.linecorp.renvizo.core.common.SortingOrder
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.getOrNull
import com.linecorp.renvizo.core.model.NetworkStatus
import compose.SortingState
import common.TimeRangeText
import common.collectSortableResultState
import common.rememberSortingState
import dashboard.compose.component.ChartInfoHeader
import component.EmptyTable
import component.NonScrollableDashboardLayout
import dashboard.compose.component.Table
import dashboard.compose.component.TableColumn
import dashboard.compose.component.TableFrame
import component.TableHeaderCell
import component.TableTooltip
import component.defaultColumn
import component.sortIconInlineContent
import component.textColumn
import event.trackSorting
import kotlinx.coroutines.flow.Flow
import app.insights.LivePerformance
import app.insights.LivePerformance.LiveItem
import app.insights.ReportType
import network.collectNetworkStatusAsState
import org.koin.androidx.compose.koinViewModel
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import preference.rememberGlobalPersistentBooleanOf
import resources.R
import tracking.acceptSegmentTrack
import tracking.trackerLocal
import app.dashboard2.DashboardViewModel
import viewmodel.acceptCoroutine

/**
 * Builds the five scrolling columns: name, start time, end time, total orders and GMV. Each header
 * is a selectable cell that calls sortBy with its own attribute and shows the attribute name
 * followed by an inline sort icon. Time and name headers align to the start, count and GMV headers
 * to the end.
 */
@Composable
private fun rememberColumns(sortingState: SortingState<TopLiveSessionsSortingAttribute>): List<TableColumn<LiveItem>> {
    // A local delegated property, so the header lambdas capture the State itself. They read the
    // current attribute each time they run, which keeps the highlight right even though the list
    // below is not rebuilt when sorting changes.
    val sortColumn by sortingState.attributeState.collectAsState()
    // Keyed only on the locale, so display names are rebuilt after a language change. Until then
    // the lambdas keep the sortingState captured on the first build.
    return remember(LocaleList.current) {
        listOf(
            TableColumn(
                header = {
                    val attribute = TopLiveSessionsSortingAttribute.Name
                    TableHeaderCell(
                        horizontalArrangement = Arrangement.Start,
                        isSelected = sortColumn == attribute,
                        onClick = { sortingState.sortBy(attribute) },
                    ) {
                        // The placeholder id must equal the inlineContent map key below. The Text
                        // looks the icon up by that id, so renaming only one side drops the icon.
                        val text = buildAnnotatedString {
                            append(attribute.displayName())
                            appendInlineContent("sorting")
                        }
                        // Only the name header allows two lines and ellipsizes beyond them; the
                        // other headers use Text defaults.
                        Text(
                            text = text,
                            inlineContent = mapOf(
                                "sorting" to sortIconInlineContent { sortingState.SortIcon(attribute) }
                            ),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2
                        )
                    }
                },
                content = { item -> Text(item.name) },
                width = 160.dp
            ),
            TableColumn(
                header = {
                    val attribute = TopLiveSessionsSortingAttribute.StartTime
                    TableHeaderCell(
                        horizontalArrangement = Arrangement.Start,
                        isSelected = sortColumn == attribute,
                        onClick = { sortingState.sortBy(attribute) },
                    ) {
                        val text = buildAnnotatedString {
                            append(attribute.displayName())
                            appendInlineContent("sorting")
                        }
                        Text(
                            text = text,
                            inlineContent = mapOf(
                                "sorting" to sortIconInlineContent { sortingState.SortIcon(attribute) }
                            )
                        )
                    }
                },
                content = { item -> Text(item.startTime?.toString().orEmpty()) },
                width = 160.dp
            ),
            TableColumn(
                header = {
                    val attribute = TopLiveSessionsSortingAttribute.EndTime
                    TableHeaderCell(
                        horizontalArrangement = Arrangement.Start,
                        isSelected = sortColumn == attribute,
                        onClick = { sortingState.sortBy(attribute) },
                    ) {
                        val text = buildAnnotatedString {
                            append(attribute.displayName())
                            appendInlineContent("sorting")
                        }
                        Text(
                            text = text,
                            inlineContent = mapOf(
                                "sorting" to sortIconInlineContent { sortingState.SortIcon(attribute) }
                            )
                        )
                    }
                },
                content = { item -> Text(item.endTime?.toString().orEmpty()) },
                width = 160.dp
            ),
            TableColumn(
                header = {
                    val attribute = TopLiveSessionsSortingAttribute.TotalOrders
                    TableHeaderCell(
                        horizontalArrangement = Arrangement.End,
                        isSelected = sortColumn == attribute,
                        onClick = { sortingState.sortBy(attribute) },
                    ) {
                        val text = buildAnnotatedString {
                            append(attribute.displayName())
                            appendInlineContent("sorting")
                        }
                        Text(
                            text = text,
                            inlineContent = mapOf(
                                "sorting" to sortIconInlineContent { sortingState.SortIcon(attribute) }
                            )
                        )
                    }
                },
                content = { item -> Text(item.totalOrders.toString()) },
                width = 160.dp
            ),
            TableColumn(
                header = {
                    val attribute = TopLiveSessionsSortingAttribute.Gmv
                    TableHeaderCell(
                        horizontalArrangement = Arrangement.End,
                        isSelected = sortColumn == attribute,
                        onClick = { sortingState.sortBy(attribute) },
                    ) {
                        val text = buildAnnotatedString {
                            append(attribute.displayName())
                            appendInlineContent("sorting")
                        }
                        Text(
                            text = text,
                            inlineContent = mapOf(
                                "sorting" to sortIconInlineContent { sortingState.SortIcon(attribute) }
                            )
                        )
                    }
                },
                content = { item -> Text(item.gmv.toString()) },
                width = 160.dp
            )
        )
    }
}

/**
 * Sorts the collected live performance result by the given attribute and order. It also sends one
 * sorting event whenever that pair changes after the first composition. The screen treats the
 * first returned item as the loading signal and the second as the table model.
 */
@Composable
private fun Flow<Result<LivePerformance>>.collectAsSortablePersistentResultState(
    sortingOrder: SortingOrder,
    columnName: TopLiveSessionsSortingAttribute,
): Pair<Result<LivePerformance>, Result<LivePerformance>> {
    val tracker = trackerLocal.current
    // columnName is null while the table is unsorted (attributeState's cast), so the effect reads
    // it from this pair and sends nothing without a column.
    val sort: Pair<SortingOrder, TopLiveSessionsSortingAttribute?> = sortingOrder to columnName
    // Starts equal to the first sort, so the initial composition sends nothing; only later changes
    // differ from it.
    var trackedSort by remember { mutableStateOf(sort) }
    // Restarts whenever the order or the attribute changes, because the key is the whole pair.
    LaunchedEffect(sort) {
        if (trackedSort != sort) {
            // Updated before the column check, so a change with no column is recorded but sends no
            // event.
            trackedSort = sort
            val column = sort.second ?: return@LaunchedEffect
            // For example, switching GMV from ascending to descending sends the GMV trackingKey
            // with Descending. Nothing is sent when trackerLocal holds no tracker.
            tracker?.input(
                event = trackSorting(
                    screen = "myshop-dashboard-live_pref",
                    action = column.trackingKey,
                    order = sort.first
                )
            )
        }
    }
    // The lambda receives the data, order and attribute and returns a copy with the list
    // reordered. The surrounding result wrapper comes from collectSortableResultState.
    return collectSortableResultState(sortingOrder = sortingOrder, columnName = columnName) { data, order, attr ->
        val direction = if (order == SortingOrder.Descending) -1 else 1
        // Items without a start or end time are compared against this fallback value
        val defaultTime = ZonedDateTime.of(LocalDateTime.MIN, ZoneId.systemDefault())
        // Flipping the sign of the ascending comparison gives descending order. For GMV 5 against
        // 3, compareTo is positive, so ascending places 3 first, while Descending multiplies by -1
        // and places 5 first.
        val comparator: (LiveItem, LiveItem) -> Int = { first, second ->
            val result = when (attr) {
                TopLiveSessionsSortingAttribute.Name -> first.name.compareTo(second.name)
                TopLiveSessionsSortingAttribute.Gmv -> first.gmv.compareTo(second.gmv)
                // Missing times are replaced by the earliest LocalDateTime in the system zone, so
                // they sort first when ascending and last when descending.
                TopLiveSessionsSortingAttribute.StartTime ->
                    (first.startTime ?: defaultTime).compareTo(second.startTime ?: defaultTime)
                TopLiveSessionsSortingAttribute.EndTime ->
                    (first.endTime ?: defaultTime).compareTo(second.endTime ?: defaultTime)
                TopLiveSessionsSortingAttribute.TotalOrders -> first.totalOrders.compareTo(second.totalOrders)
                TopLiveSessionsSortingAttribute.TotalItemsSold ->
                    first.totalItemsSold.compareTo(second.totalItemsSold)
            }
            result * direction
        }
        // sortedWith is stable, so items that tie on the chosen attribute keep their incoming
        // order. Only the inner list is replaced; the data class copy keeps every other field.
        val sorted = data.copy(data = data.data.sortedWith(comparator))
        // The sorting event is sent above, only when the chosen order or attribute changes.
        sorted
    }
}

/**
 * Entry composable for the report: a scaffold with an app bar, a header carrying the time range,
 * and the table or an empty view.
 */
@Composable
internal fun TopLiveSessionsScreen(
    navController: NavController,
    modifier: Modifier = Modifier,
    viewModel: DashboardViewModel = koinViewModel(),
) {
    val screenName = reportTitle(ReportType.TopLiveSessions)
    // Drives the disconnected banner shown in the app bar actions.
    val networkStatus by collectNetworkStatusAsState(viewModel.getNetworkStatus())
    val scrollState = rememberScrollState()
    // The lazy list state scrolls the rows. scrollState is both given to the table and handed to
    // acceptCoroutine with the block that hides the tooltip.
    val tableScrollState = rememberLazyListState()
    // Stored attributes are restored by enum name. A stored string must match an entry name
    // exactly, because valueOf throws IllegalArgumentException for any other.
    val sortingState = rememberSortingState(
        deserializeAttribute = { TopLiveSessionsSortingAttribute.valueOf(it) }
    )
    val sortColumn by sortingState.attributeState.collectAsState()
    val sortingOrder by sortingState.orderState.collectAsState()
    // The first element feeds only the loading flag; the second feeds the error flag, the time
    // range and the table.
    val (data, model) = viewModel.getLivePerformance().collectAsSortablePersistentResultState(
        sortingOrder = sortingOrder,
        columnName = sortColumn
    )
    // Shares sortingState with the sort logic. A header click changes attributeState, which
    // recomposes this screen with the new sort and triggers the tracking event.
    val columns = rememberColumns(sortingState)
    val tracker = trackerLocal.current
    // Uses the same screen key as the sorting, back and row events sent from this file.
    acceptSegmentTrack(screen = "myshop-dashboard-live_pref")
    // Persisted under a fixed global key. This screen only ever sets it to false, on scroll and on
    // row click.
    var isVisibleTooltip by rememberGlobalPersistentBooleanOf(
        key = "dashboard-top_live_sessions-table_tooltip-have-not-visible",
        defaultGetter = { false },
        defaultSetter = { true }
    )
    acceptCoroutine(scrollState) {
        isVisibleTooltip = false
    }

    // The back handler logs click_back with the current sort order through trackSorting, then pops
    // the navigation stack.
    Scaffold(
        modifier = modifier,
        topBar = {
            MyShopAppBar(
                title = { Text(screenName) },
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = {
                    BackButton(onClick = {
                        tracker?.input(
                            event = trackSorting(
                                screen = "myshop-dashboard-live_pref",
                                action = "click_back",
                                order = sortingOrder
                            )
                        )
                        navController.popBackStack()
                    })
                },
                actions = {
                    NetworkDisconnectedBanner(visible = networkStatus == NetworkStatus.Disconnected)
                }
            )
        }
    ) {
        // Keyed on the result objects, so each new result creates a fresh derived flag.
        val isLoading by remember(data) { derivedStateOf { data is Result.Loading } }
        // An error that carries data is not shown as an error, so the table renders that data
        // instead.
        val isError by remember(model) { derivedStateOf { model is Result.Error && model.data == null } }
        NonScrollableDashboardLayout(
            modifier = Modifier.padding(it),
            isLoading = isLoading,
            isError = isError,
            refresh = { viewModel.getLivePerformance().load() }
        ) {
            ChartInfoHeader(title = { Text(reportTitle(ReportType.TopLiveSessions)) }) {
                // timeRange is null until a value is present. The extension takes a nullable
                // receiver, so it is still called then.
                model.getOrNull()?.timeRange.TimeRangeText()
            }
            // Items come from the result's value and fall back to an empty list, which shows the
            // empty table. AnimatedContent animates only the switch between empty and filled, not
            // changes to the rows.
            TableFrame(
                items = model,
                header = { Text(screenName) },
                content = {
                    val items = result.getOrNull()?.data ?: emptyList()
                    AnimatedContent(targetState = items.isEmpty(), label = "live sessions") { isEmpty ->
                        if (isEmpty) {
                            // Given its own remembered scroll state, so the empty view scrolls
                            // apart from the table's states.
                            EmptyTable(modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()))
                            return@AnimatedContent
                        }
                        TableTooltip(visible = isVisibleTooltip)
                        // Rows are keyed by id and never highlighted. A row click only hides the
                        // tooltip and logs click_row_live; it does not navigate.
                        Table(
                            items = items,
                            columns = columns,
                            modifier = Modifier.fillMaxSize(),
                            listState = tableScrollState,
                            scrollState = scrollState,
                            fixedColumns = fixedColumns,
                            isHighlighted = { false },
                            onRowClick = { _ ->
                                isVisibleTooltip = false
                                tracker?.input(
                                    event = trackSorting(
                                        screen = "myshop-dashboard-live_pref",
                                        action = "click_row_live",
                                        order = sortingOrder
                                    )
                                )
                            },
                            getId = { d -> d.id }
                        )
                    }
                }
            )
        }
    }
}

/**
 * Built lazily on first use and then shared by every composition, so it holds no per-screen state.
 * It pairs the default column with a text column built from each item's thumbnail and name, under
 * the live session header string.
 */
private val fixedColumns: List<TableColumn<LiveItem>> by lazy {
    listOf(defaultColumn, textColumn({ it.thumbnail }, { it.name }, getHeaderTextResId = R.string.live_session))
}

/*
 * Builds the top-selling products screen: an app bar over a pull-to-refresh layout whose content
 * is a paged, column-sortable product performance table. The view model supplies paged rows,
 * network status, the current date, a sorting state and a stream of analytics actions. The screen
 * turns paging load state into a UI load type and a refreshing flag, and forwards each view-model
 * action to the tracker under this report's segment. A stored preference flag decides whether the
 * table tooltip shows; scrolling or dismissing it clears the flag. The column list pairs each
 * header with its cell renderer and a fixed width.
 */
package topsellingproducts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import com.linecorp.renvizo.core.model.data.dashboard.MonthlyProductPerformance
import org.koin.androidx.compose.koinViewModel
import analytics.AnalyticsTracker
import analytics.buildEvent
import appbar.BackButton
import appbar.DashboardMenuButton
import app.ui.component.ShopAppBar
import appbar.UpdateStatus
import dashboardtracking.trackSegment
import flowstate.collectAsLifecycleState
import preference.rememberPreferenceState
import app.insights.ReportType
import reportui.getFullName
import scroll.ScrollStartEffect
import dashboard.compose.component.BaseChartLayout
import table.SortableHeaderCell
import dashboard.compose.component.TableColumn
import compose.LoadStateUiType
import compose.SortingState
import tracking.LocalTracker
import tracking.TrackScreenView
import dashboard.viewmodel.MonthlyProductPerformanceViewModel

/**
 * One report type feeds the title, the screen-view segment and every analytics event's segment, so
 * all three always name the same report.
 */
private val topSellingTab = ReportType.TopSellingProducts

/** Top-selling products dashboard screen. */
@Composable
fun TopSellingProductsScreen(
    navController: NavController,
    modifier: Modifier = Modifier,
    viewModel: MonthlyProductPerformanceViewModel = koinViewModel()
) {
    // The title is read again on each recomposition and is shared by the app bar and the content.
    val title = topSellingTab.getFullName()
    val networkStatus by collectAsLifecycleState(viewModel.networkStatus)
    // Rows arrive as lazy paging items, whose load state and item count drive the load type and
    // the refreshing flag below.
    val items = viewModel.performance.collectAsLazyPagingItems()
    val scrollState = rememberScrollState()
    val lazyListState = rememberLazyListState()
    // The columns read the view model's sorting state, so clicking a header re-sorts the data
    // through that state.
    val columns = rememberMonthlyProductPerformanceColumns(viewModel.sortingAttribute)
    val tracker = LocalTracker.current
    TrackScreenView(trackSegment(topSellingTab))

    // Keyed on Unit, so collection starts once when the screen enters composition and is cancelled
    // when it leaves, not on every recomposition.
    LaunchedEffect(Unit) {
        viewModel.events.collect { action -> sendEvent(tracker, action) }
    }

    // The stored value defaults to true, so the tooltip shows on first visit; writing false
    // persists it, so it stays hidden on later visits.
    var isTooltipNotShown by rememberPreferenceState(
        "dashboard-top_selling_products_2-table_tooltip-have-not-visible",
        { preferences, key -> preferences.getBoolean(key, true) },
        { preferences, key, value -> preferences.edit().putBoolean(key, value).apply() }
    )
    // The table tooltip is no longer shown once the screen has been scrolled.
    ScrollStartEffect(scrollState) {
        // Only the outer scroll state is watched here; scrolling the inner layout's state does not
        // clear the flag through this effect.
        isTooltipNotShown = false
    }
    val currentDate by viewModel.currentDate.collectAsState()
    // Keyed on items, and derivedStateOf recomputes only when the load state or item count it
    // reads changes.
    val loadStateUiType by remember(items) {
        derivedStateOf { LoadStateUiType.from(items.loadState, items.itemCount) }
    }
    // True only while the remote mediator's refresh is Loading; with no mediator the safe call
    // yields null and the flag is false.
    val isRefreshing by rememberUpdatedState(items.loadState.mediator?.refresh is LoadState.Loading)
    // Worked out again on each recomposition from the derived load type, so it follows that value.
    val isRefreshError = loadStateUiType == LoadStateUiType.RefreshError

    Scaffold(
        modifier = modifier,
        topBar = {
            ShopAppBar(
                { Text(title) },
                Modifier.fillMaxWidth(),
                0f,
                false,
                { BackButton(navController, tracker) },
                { DashboardMenuButton(navController) },
                { UpdateStatus(items, networkStatus) }
            )
        }
    ) { paddingValues ->
        val innerScrollState = rememberScrollState()
        // The refresh callback calls items.refresh(), which restarts paging; the resulting
        // mediator refresh turns isRefreshing on until it finishes.
        BaseChartLayout(
            false,
            isRefreshing,
            { items.refresh() },
            Modifier.padding(paddingValues),
            innerScrollState,
            false
        ) {
            // The content gets both scroll states: the inner one shared with the layout, and the
            // outer one as the screen scroll state watched for the tooltip.
            TopSellingProductsContent(
                scrollState = innerScrollState,
                isRefreshError = isRefreshError,
                currentDate = currentDate,
                navController = navController,
                isRefreshing = isRefreshing,
                items = items,
                title = title,
                loadStateUiType = loadStateUiType,
                columns = columns,
                lazyListState = lazyListState,
                screenScrollState = scrollState,
                isTooltipVisible = isTooltipNotShown,
                onTooltipDismiss = { isTooltipNotShown = false },
                tracker = tracker
            )
        }
    }
}

/**
 * A null tracker sends nothing; params are spread back into the event builder's vararg unchanged.
 */
private fun sendEvent(tracker: AnalyticsTracker?, action: String, vararg params: Pair<String, String>) {
    // Every event is tagged with the top-selling segment, with the action string taken as given.
    tracker?.send(buildEvent(trackSegment(topSellingTab), action, *params))
}

/**
 * Returns eight columns: product and sales headers are plain, the six metric headers are sortable.
 * Widths total 130 + 120 + 120 + 120 + 120 + 155 + 120 + 144 = 1029 dp.
 */
@Composable
private fun rememberMonthlyProductPerformanceColumns(
    sortingState: SortingState<MonthlyProductPerformance.SortingAttribute>
): List<TableColumn<MonthlyProductPerformance>> {
    // Delegated local, so each header lambda reads the state when it runs and its sorted mark
    // follows the current attribute even though the list is remembered once.
    val sortingAttribute by sortingState.sortingAttribute.collectAsState()
    // Remembered without keys, so the list and its lambdas are built only on first composition and
    // reused after.
    return remember {
        listOf(
            TableColumn({ ProductHeader() }, { item -> ProductCell(item) }, 130.dp),
            TableColumn({ SalesHeader() }, { item -> SalesCell(item) }, 120.dp),
            TableColumn(
                {
                    // Bound to a local so the click handler and the isSorted check use the same
                    // column's attribute.
                    val column = ProductPerformanceColumn.TotalVisitor
                    // A click passes this column's attribute to the sorting state; isSorted is
                    // true only when the current attribute equals it.
                    SortableHeaderCell(
                        horizontalArrangement = Arrangement.End,
                        onClick = { sortingState.onSortClick(column.sortingAttribute) },
                        isSorted = sortingAttribute == column.sortingAttribute
                    ) {
                        // The label gets the whole sorting state as well as the column, not just
                        // the sorted flag.
                        SortableHeaderLabel(column, sortingState)
                    }
                },
                { item -> MetricCell(item, ProductPerformanceColumn.TotalVisitor) },
                120.dp
            ),
            TableColumn(
                {
                    // Same pattern as the visitor column, bound to the visit attribute.
                    val column = ProductPerformanceColumn.TotalVisit
                    SortableHeaderCell(
                        horizontalArrangement = Arrangement.End,
                        onClick = { sortingState.onSortClick(column.sortingAttribute) },
                        isSorted = sortingAttribute == column.sortingAttribute
                    ) {
                        SortableHeaderLabel(column, sortingState)
                    }
                },
                { item -> MetricCell(item, ProductPerformanceColumn.TotalVisit) },
                120.dp
            ),
            TableColumn(
                {
                    // Same pattern, bound to the add-to-cart attribute.
                    val column = ProductPerformanceColumn.TotalAddToCart
                    SortableHeaderCell(
                        horizontalArrangement = Arrangement.End,
                        onClick = { sortingState.onSortClick(column.sortingAttribute) },
                        isSorted = sortingAttribute == column.sortingAttribute
                    ) {
                        SortableHeaderLabel(column, sortingState)
                    }
                },
                { item -> MetricCell(item, ProductPerformanceColumn.TotalAddToCart) },
                120.dp
            ),
            TableColumn(
                {
                    // Same pattern; this column is 155 dp, the widest of the table.
                    val column = ProductPerformanceColumn.AddToCartPerVisit
                    SortableHeaderCell(
                        horizontalArrangement = Arrangement.End,
                        onClick = { sortingState.onSortClick(column.sortingAttribute) },
                        isSorted = sortingAttribute == column.sortingAttribute
                    ) {
                        SortableHeaderLabel(column, sortingState)
                    }
                },
                { item -> MetricCell(item, ProductPerformanceColumn.AddToCartPerVisit) },
                155.dp
            ),
            TableColumn(
                {
                    // Same pattern, bound to the order attribute.
                    val column = ProductPerformanceColumn.TotalOrder
                    SortableHeaderCell(
                        horizontalArrangement = Arrangement.End,
                        onClick = { sortingState.onSortClick(column.sortingAttribute) },
                        isSorted = sortingAttribute == column.sortingAttribute
                    ) {
                        SortableHeaderLabel(column, sortingState)
                    }
                },
                { item -> MetricCell(item, ProductPerformanceColumn.TotalOrder) },
                120.dp
            ),
            TableColumn(
                {
                    // Last column, 144 dp; its cell renders through the same metric cell with this
                    // column.
                    val column = ProductPerformanceColumn.OrderPerVisit
                    SortableHeaderCell(
                        horizontalArrangement = Arrangement.End,
                        onClick = { sortingState.onSortClick(column.sortingAttribute) },
                        isSorted = sortingAttribute == column.sortingAttribute
                    ) {
                        SortableHeaderLabel(column, sortingState)
                    }
                },
                { item -> MetricCell(item, ProductPerformanceColumn.OrderPerVisit) },
                144.dp
            )
        )
    }
}

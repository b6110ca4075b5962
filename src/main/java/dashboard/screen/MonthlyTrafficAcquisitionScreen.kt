/*
 * Builds the monthly traffic acquisition report screen and registers the navigation graph around
 * it. The screen collects network status, page and table results and the selected item from its
 * view model, then hands them with sortable table columns to MonthlyTrafficAcquisitionContent
 * inside a pull-to-refresh container. A click on a source cell sends an analytics event and
 * navigates to a traffic-source bottom sheet, which reads the source back from its route argument.
 * The graph also holds a column-info page and a month-picker sheet; the main route and the picker
 * each get their view model through MonthlyTrafficAcquisitionRoutes.bind with the current back
 * stack entry.
 */
package dashboard.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.navigation.bottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navArgument
import app.dashboard.tracking.entrySourceParam
import app.dashboard.tracking.trackingScreenValue
import app.ui.component.BottomSheetMenu
import app.ui.component.MyShopAppBar
import app.designsystem.MyShopTitledContentSheet
import app.insights.ReportType
import app.lifecycle.collectAsLifecycleState
import app.preferences.rememberGlobalPersistentBooleanOf
import app.runtime.core.AnalyticsTracker
import app.runtime.core.analyticsEvent
import app.scroll.UtilScrollingSideEffect
import compose.SortingState
import app.table.RefreshableScrollContent
import app.table.TableCell
import dashboard.compose.component.TableColumn
import app.table.TableColumnHeader
import app.tracking.compose.LocalTracker
import app.tracking.compose.screenViewingEffect
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.collectAsResult
import com.linecorp.renvizo.core.model.data.dashboard.trafficacquisition.MonthlyTrafficAcquisitionSortingAttribute
import com.linecorp.renvizo.core.model.data.dashboard.trafficacquisition.TrafficAcquisitionSource
import dashboard.metrics.TrafficAcquisitionEntry
import dashboard.viewmodel.MonthlyTrafficAcquisitionViewModel

/**
 * Single report identity used for the title, the screen-view value and every event sent through
 * sendAnalyticsEvent.
 */
private val reportType = ReportType.MonthlyTrafficAcquisition

/**
 * One column with no fixed width that draws PlaceholderCell for the header and every row; built on
 * first access and passed to the content next to the real columns.
 */
private val placeholderColumns: List<TableColumn<TrafficAcquisitionEntry>> by lazy {
    listOf(
        TableColumn(
            header = { PlaceholderCell() },
            content = { _, _ -> PlaceholderCell() },
            width = null,
        ),
    )
}

/**
 * Wires view model state, sorting, tracking and navigation into one scaffolded report screen; must
 * be called with a view model bound to this graph's back stack entry.
 */
@Composable
fun MonthlyTrafficAcquisitionScreen(
    navController: NavController,
    viewModel: MonthlyTrafficAcquisitionViewModel,
    modifier: Modifier = Modifier,
) {
    val title = reportType.title
    // Network status is collected with lifecycle awareness and only feeds the app bar's bottom
    // content.
    val networkStatus by viewModel.networkStatus.collectAsLifecycleState()
    // Two separate results are kept: this one drives the refresh indicator, while tableResult
    // below drives only the table's own loading state.
    val result by viewModel.entries.result.collectAsResult()
    val tableResult by viewModel.entries.tableResult.collectAsState()
    val sheetState by viewModel.selectedItem.collectAsState()
    // Passed on as tableScrollState and also watched for the tooltip; the scaffold body creates
    // its own contentScrollState, so scrolling the page alone does not hide the tooltip.
    val scrollState = rememberScrollState()
    val listState = rememberLazyListState()
    // May be null; both tracking paths below tolerate that, through the nullable receiver of
    // sendAnalyticsEvent and through the safe call at the sorting collector.
    val tracker = LocalTracker.current

    // Clicking a source cell records the source through entrySourceParam before navigating, so the
    // event is sent even if the sheet later closes itself on an unparsable source.
    val columns =
        rememberColumns(
            sortingState = viewModel.sortingState,
            onClick = {
                tracker.sendAnalyticsEvent(
                    "click_open_entry_source_info",
                    entrySourceParam(it.trafficSource),
                )
                navController.navigate(
                    MonthlyTrafficAcquisitionRoutes.TrafficSourceRoute(source = it.trafficSource).route,
                )
            },
        )

    screenViewingEffect(reportType.trackingScreenValue)

    // Keyed on Unit, so collection starts once when the screen enters composition and is cancelled
    // when it leaves; each emission of distinctSortingFlow is tracked.
    LaunchedEffect(Unit) {
        viewModel.distinctSortingFlow.collect {
            tracker?.track(it)
        }
    }

    // Tooltip visibility is held in a global persistent boolean under this key; the scrolling
    // effect below is the only place in this file that writes it, and it only sets false.
    var tooltipVisible by rememberGlobalPersistentBooleanOf(
        "dashboard-monthly_traffic_acquisition_source-table_tooltip-have-not-visible",
        { true },
        { false },
    )

    // Once the table's scroll state reports it has been scrolled, the tooltip is switched off for
    // good.
    UtilScrollingSideEffect(
        scrollState = scrollState,
        setHasPassScrolled = { tooltipVisible = false },
    )

    Scaffold(
        modifier = modifier,
        topBar = {
            MyShopAppBar(
                title = { Text(title) },
                modifier = Modifier.fillMaxWidth(),
                navigationButton = { AppBarContent(navController, tracker) },
                actions = { InfoButtonContent(navController, tracker) },
                bottomContent = {
                    NetworkStatusContent(
                        networkStatus = networkStatus,
                    )
                },
            )
        },
    ) { paddingValues ->
        val isLoading by remember(result) { derivedStateOf { result is Result.Loading } }
        // remember is keyed on the result, so a new derived state is built whenever a new result
        // arrives; isLoading is true only while the result is Result.Loading.
        val isTableLoading by remember(tableResult) { derivedStateOf { tableResult is Result.Loading } }
        val contentScrollState = rememberScrollState()
        // Pull-to-refresh calls viewModel.refresh(); the scaffold padding keeps the content below
        // the app bar.
        RefreshableScrollContent(
            false,
            isLoading,
            { viewModel.refresh() },
            Modifier.padding(paddingValues),
            contentScrollState,
            false,
        ) {
            // Receives both the real and placeholder columns along with both loading flags.
            MonthlyTrafficAcquisitionContent(
                title = title,
                selectedItem = sheetState,
                tableResult = tableResult,
                isLoading = isLoading,
                isTableLoading = isTableLoading,
                columns = columns,
                placeholderColumns = placeholderColumns,
                listState = listState,
                tableScrollState = scrollState,
                contentScrollState = contentScrollState,
                isTooltipVisible = tooltipVisible,
                navController = navController,
                viewModel = viewModel,
                tracker = tracker,
            )
        }
    }
}

/**
 * Nested graph under rootRoute that opens on MainRoute; it must be added to a NavHost whose
 * controller is the one passed here, since every route navigates and pops with it.
 */
fun NavGraphBuilder.includeMonthlyTrafficAcquisitionRoutes(
    navController: NavController,
) {
    navigation(
        startDestination = MonthlyTrafficAcquisitionRoutes.MainRoute.route,
        route = MonthlyTrafficAcquisitionRoutes.rootRoute,
    ) {
        composable(
            route = MonthlyTrafficAcquisitionRoutes.MainRoute.route,
        ) {
            // The view model comes from bind with this back stack entry rather than being created
            // here.
            MonthlyTrafficAcquisitionScreen(
                navController = navController,
                viewModel = MonthlyTrafficAcquisitionRoutes.bind(it, navController),
            )
        }
        // Full-page route with its own screen-view value, not a bottom sheet like the two routes
        // below.
        composable(
            route = MonthlyTrafficAcquisitionRoutes.ColumnInfoRoute.route,
        ) {
            val tracker = LocalTracker.current
            screenViewingEffect("myshop-dashboard-sales_by_entry_source-col_info")
            Scaffold(
                topBar = { ColumnInfoTopBar(tracker = tracker, navController = navController) },
                backgroundColor = MaterialTheme.colors.surface,
            ) { padding ->
                MonthlyAcquisitionInfoSheetContent(modifier = Modifier.padding(padding))
            }
        }
        bottomSheet(
            route = MonthlyTrafficAcquisitionRoutes.MonthPickerRoute.route,
        ) {
            val vm = MonthlyTrafficAcquisitionRoutes.bind(it, navController)
            // Built once per sheet composition, because remember has no keys.
            val columns = remember { vm.columnsFromViewModel() }
            val value by vm.selectedItem.collectAsState()
            val tracker = LocalTracker.current
            // Picking an item records it on the view model and then pops the back stack, which
            // closes the sheet.
            BottomSheetMenu {
                selectableItems(
                    items = columns,
                    selectedItem = value,
                    tracker = tracker,
                    onItemSelected = { item ->
                        vm.updateSelectedItem(item)
                        navController.popBackStack()
                    },
                )
            }
        }
        // Reached from the source-cell click, whose route fills the string argument named source.
        bottomSheet(
            route = MonthlyTrafficAcquisitionRoutes.TrafficSourceRoute.routePattern,
            arguments = listOf(navArgument("source") { type = NavType.StringType }),
        ) {
            // Parsed once per sheet; a missing argument or a value that fromValue does not map
            // gives null.
            val source =
                remember {
                    it.arguments?.getString("source")?.let {
                        TrafficAcquisitionSource.fromValue(it)
                    }
                }

            // Popping inside SideEffect runs after a successful composition, never during it; the
            // early return leaves the sheet empty until it closes.
            if (source == null) {
                SideEffect { navController.popBackStack() }
                return@bottomSheet
            }

            MyShopTitledContentSheet(
                title = { TrafficAcquisitionEntryText(source = source) },
                trailingContent = { CloseButton(onClick = { navController.popBackStack() }) },
            ) {
                TrafficSourceInfoSheetBody(source = source)
            }
        }
    }
}

/**
 * Returns six columns: the entry source column, then Visitor, View, AddToCart, PlaceOrder and
 * ConversionValue. Each metric header calls sortBy with its metric value and is highlighted when
 * the current sorting attribute equals that value.
 */
@Composable
private fun rememberColumns(
    sortingState: SortingState<MonthlyTrafficAcquisitionSortingAttribute>,
    onClick: (TrafficAcquisitionEntry) -> Unit,
): List<TableColumn<TrafficAcquisitionEntry>> {
    // Read through a delegate, so each header lambda reads the current attribute when it runs and
    // the highlight follows sorting changes even though the list itself is remembered once.
    val sortingAttribute by sortingState.attributeFlow.collectAsState()
    // remember has no keys, so the list, and the sortingState and onClick it captures, come from
    // the first composition only.
    return remember {
        // Shared by the Visitor, View, AddToCart and PlaceOrder columns; the source column is
        // 132.dp and ConversionValue is 174.dp, giving 784.dp in total.
        val visitorWidth = 120.dp
        listOf(
            TableColumn(
                header = { EntrySourceHeaderCell() },
                content = { _, entry ->
                    TableCell(horizontalArrangement = Arrangement.Start) {
                        // The whole entry is passed back through onClick, and the screen then
                        // reads its trafficSource.
                        TrafficAcquisitionEntryText(
                            source = entry.trafficSource,
                            onClick = { onClick(entry) },
                        )
                    }
                },
                width = 132.dp,
            ),
            TableColumn(
                header = {
                    val attr = MonthlyTrafficAcquisitionMetric.Visitor
                    TableColumnHeader(
                        horizontalArrangement = Arrangement.Center,
                        onClick = { sortingState.sortBy(attr.value) },
                        isVisiblePrimaryColor = sortingAttribute == attr.value,
                        text = { SortAttributeHeaderContent(attr, sortingState) },
                    )
                },
                content = { _, entry ->
                    TrafficAcquisitionMetricCell(entry, MonthlyTrafficAcquisitionMetric.Visitor)
                },
                width = visitorWidth,
            ),
            TableColumn(
                header = {
                    val attr = MonthlyTrafficAcquisitionMetric.View
                    TableColumnHeader(
                        horizontalArrangement = Arrangement.Center,
                        onClick = { sortingState.sortBy(attr.value) },
                        isVisiblePrimaryColor = sortingAttribute == attr.value,
                        text = { SortAttributeHeaderContent(attr, sortingState) },
                    )
                },
                content = { _, entry ->
                    TrafficAcquisitionMetricCell(entry, MonthlyTrafficAcquisitionMetric.View)
                },
                width = visitorWidth,
            ),
            TableColumn(
                header = {
                    val attr = MonthlyTrafficAcquisitionMetric.AddToCart
                    TableColumnHeader(
                        horizontalArrangement = Arrangement.Center,
                        onClick = { sortingState.sortBy(attr.value) },
                        isVisiblePrimaryColor = sortingAttribute == attr.value,
                        text = { SortAttributeHeaderContent(attr, sortingState) },
                    )
                },
                content = { _, entry ->
                    TrafficAcquisitionMetricCell(entry, MonthlyTrafficAcquisitionMetric.AddToCart)
                },
                width = visitorWidth,
            ),
            TableColumn(
                header = {
                    val attr = MonthlyTrafficAcquisitionMetric.PlaceOrder
                    TableColumnHeader(
                        horizontalArrangement = Arrangement.Center,
                        onClick = { sortingState.sortBy(attr.value) },
                        isVisiblePrimaryColor = sortingAttribute == attr.value,
                        text = { SortAttributeHeaderContent(attr, sortingState) },
                    )
                },
                content = { _, entry ->
                    TrafficAcquisitionMetricCell(entry, MonthlyTrafficAcquisitionMetric.PlaceOrder)
                },
                width = visitorWidth,
            ),
            TableColumn(
                header = {
                    val attr = MonthlyTrafficAcquisitionMetric.ConversionValue
                    TableColumnHeader(
                        horizontalArrangement = Arrangement.Center,
                        onClick = { sortingState.sortBy(attr.value) },
                        isVisiblePrimaryColor = sortingAttribute == attr.value,
                        text = { SortAttributeHeaderContent(attr, sortingState) },
                    )
                },
                content = { _, entry ->
                    TrafficAcquisitionMetricCell(entry, MonthlyTrafficAcquisitionMetric.ConversionValue)
                },
                width = 174.dp,
            ),
        )
    }
}

// Tracks an action of this report's screen; does nothing when no tracker is provided.
private fun AnalyticsTracker?.sendAnalyticsEvent(
    eventName: String,
    vararg params: Pair<String, String>,
) {
    // The screen value is always this report's tracking value; for a source-cell click the event
    // is named click_open_entry_source_info and carries the pairs returned by entrySourceParam.
    this?.track(analyticsEvent(reportType.trackingScreenValue, eventName, *params))
}

/*
 * Builds the new-versus-returning customer ratio report: a navigation subgraph holding the main
 * screen and a summary bottom sheet, plus the screen, its summary cards and the pie chart legend.
 * The screen collects network status, update, summary and chart results from the view model and
 * feeds them into a refreshable column. A label tapped on the pie chart is kept in local state,
 * and the legend reads that state to decide which rows are highlighted. Refreshing clears the
 * selection before asking the view model to reload. The bottom sheet parses its "type" argument
 * and reads summary state from the view model that the route supplies.
 */
package dashboard.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.navigation.bottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navigation
import chartdata.RevenueChartData
import charts.CardSpacing
import charts.ChartLegendItem
import dashboard.compose.component.LegendType
import charts.RefreshableColumn
import charts.ResultContent
import com.github.mikephil.charting.data.PieEntry
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.collectAsResultState
import modifiers.throttleClickable
import network.collectState
import numbers.FormattedNumberText
import app.insights.ReportType
import app.insights.ShopCustomerInsightsChartData
import tracking.LocalTracker
import tracking.ScreenViewingEffect
import dashboard.viewmodel.NewOrReturningCustomerRatioSummary
import dashboard.viewmodel.NewOrReturningCustomerRatioViewModel
import widgets.MyShopAppBar
import widgets.SheetLayout

/**
 * Draws one legend row per entry of the first data set and takes each row's colour from the colors
 * list at the same index, so that list must have at least entryCount items. When label is null
 * every row is selected; otherwise only the row whose entry label matches is selected.
 */
@Composable
fun Legends(
    revenueChartData: RevenueChartData,
    label: String?,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // first() throws NoSuchElementException if the chart data has no data sets, and any data
        // sets after the first are ignored.
        val dataSet = revenueChartData.dataSets.first()
        for (i in 0 until dataSet.entryCount) {
            // The cast assumes every entry in the set is a PieEntry; any other entry type throws
            // ClassCastException.
            val entry = dataSet.getEntryForIndex(i) as PieEntry
            ChartLegendItem(
                LegendType.Pie,
                Color(dataSet.colors[i]),
                { Text(entry.label, maxLines = 2) },
                selected = label == null || label == entry.label
            ) {
                FormattedNumberText(entry.value, format = LegendTextFormat.value)
                Spacer(Modifier.width(4.dp))
                // The percentage travels in entry.data. A Number is converted to Float, for
                // example 42.5 becomes 42.5f, while null or a non-number shows 0f. The value is
                // keyed on entry.data, so it is recomputed only when that object changes.
                val percent by remember(entry.data) {
                    derivedStateOf { (entry.data as? Number)?.toFloat() ?: 0f }
                }
                FormattedNumberText(percent, format = LegendTextFormat.percent)
            }
        }
    }
}

@Composable
internal fun NewOrReturningCustomerRatioScreen(
    navController: NavController,
    modifier: Modifier = Modifier,
    viewModel: NewOrReturningCustomerRatioViewModel
) {
    val title = ReportType.NewOrReturningCustomerRatio.getFullName()
    val networkStatus by collectState(viewModel.networkStatus)
    val updateResult by viewModel.customerRatio.updates.collectAsResultState()
    val summaryResult by viewModel.customerRatio.state.collectAsState()
    val chartResult by viewModel.chartData.collectAsState()
    // Null means no slice is chosen, so Legends highlights every row.
    var selectedLabel by remember { mutableStateOf<String?>(null) }
    val tracker = LocalTracker.current
    ScreenViewingEffect(route = "myshop-dashboard-customer_ratio")

    Scaffold(
        modifier = modifier,
        topBar = {
            MyShopAppBar(
                { Text(title) },
                Modifier.fillMaxWidth(),
                navigationIcon = { BackButton(tracker, navController) },
                actions = { NetworkStatusIcon(networkStatus) }
            )
        }
    ) { paddingValues ->
        val isUpdating by remember(updateResult) {
            // True only while the latest update result is Loading. It is passed to
            // RefreshableColumn separately from the summary loading flag.
            derivedStateOf { updateResult is Result.Loading }
        }
        val isSummaryLoading by remember(summaryResult) {
            derivedStateOf { summaryResult is Result.Loading }
        }
        RefreshableColumn(
            isSummaryLoading,
            isUpdating,
            {
                // Clearing the selection first means the legend shows all rows as selected again
                // once fresh data arrives.
                selectedLabel = null
                viewModel.refresh()
            },
            Modifier.padding(paddingValues),
            rememberScrollState(),
            true
        ) {
            Summary(navController, summaryResult)
            // The chart and the legend receive the same chartData, so the labels the chart reports
            // match the legend entry labels.
            ResultContent(chartResult) { chartData ->
                CustomerRatioPieChart(
                    title = title,
                    chartData = chartData,
                    onLabelSelected = { selected -> selectedLabel = selected }
                )
                Legends(chartData, selectedLabel)
            }
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun Summary(
    navController: NavController,
    result: Result<ShopCustomerInsightsChartData>,
    modifier: Modifier = Modifier
) {
    val tracker = LocalTracker.current
    // False while the result is Loading. rememberUpdatedState keeps the value current on every
    // recomposition, and both cards receive it.
    val visible by rememberUpdatedState(result !is Result.Loading)

    FlowRow(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(CardSpacing.gap),
        verticalArrangement = Arrangement.spacedBy(CardSpacing.gap)
    ) {
        // The result is unwrapped twice so that each card becomes its own FlowRow child and can
        // wrap to the next line on narrow widths.
        ResultContent(result) { data ->
            NewCustomerCard(data, visible, tracker, navController)
        }
        ResultContent(result) { data ->
            ReturningCustomerCard(data, visible, tracker, navController)
        }
    }
}

fun NavGraphBuilder.includeNewOrReturningCustomerRatioRoutes(
    navController: NavController
) {
    // Nests the main screen and the sheet under baseRoute, with MainRoute as the start
    // destination.
    navigation(
        startDestination = NewOrReturningCustomerRatioRoute.MainRoute.route,
        route = NewOrReturningCustomerRatioRoute.baseRoute
    ) {
        composable(NewOrReturningCustomerRatioRoute.MainRoute.route) {
            NewOrReturningCustomerRatioScreen(
                navController = navController,
                viewModel = NewOrReturningCustomerRatioRoute.viewModel(it, navController)
            )
        }
        bottomSheet(
            route = NewOrReturningCustomerRatioRoute.SummarySheet.fullRoute,
            arguments = listOf(
                navArgument("type") { type = NavType.StringType }
            )
        ) {
            // Parsed once per back stack entry. Both !! throw if the arguments or the "type"
            // string are missing, and valueOf throws IllegalArgumentException if the string is not
            // an enum constant name.
            val type = remember {
                val bundle = it.arguments!!
                NewOrReturningCustomerRatioSummary.valueOf(bundle.getString("type")!!)
            }
            val summaryResult by NewOrReturningCustomerRatioRoute.viewModel(it, navController)
                .customerRatio.state.collectAsState()
            val label = type.getClickInfoName()
            val clipboardManager = LocalClipboardManager.current
            // The same lambda serves both the throttled tap on the whole sheet and SummaryDetail,
            // so both share the summary the same way.
            val onClick = { shareSummary(type, label, summaryResult) }
            // The label doubles as the accessibility description. throttleClickable wraps the
            // share action so that rapid repeated taps go through the throttle.
            val sheetModifier = Modifier
                .semantics { contentDescription = label }
                .throttleClickable(onClick = onClick)
            SheetLayout(
                { Text(label) },
                { SummaryDetail(summaryResult, type, clipboardManager, onClick) },
                { SheetCloseButton(navController) },
                sheetModifier
            ) {
                SummaryIcon(type)
            }
        }
    }
}

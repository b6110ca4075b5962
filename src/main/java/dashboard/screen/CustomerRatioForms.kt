package dashboard.screen

import analytics.AnalyticsTracker
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.insights.ShopCustomerInsightsChartData
import app.result.PersistentResultFlowPair
import chartdata.RevenueChartData
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.dataOrNull
import com.linecorp.renvizo.core.model.NetworkStatus
import dashboard.viewmodel.NewOrReturningCustomerRatioSummary
import dashboard.viewmodel.NewOrReturningCustomerRatioViewModel
import dashboard.viewmodel.formatValue
import dashboard.viewmodel.segmentCount
import tracking.trackingEvent

// The new or returning customer ratio screen's pieces under the names and forms its screen and summary sheet call.

private const val SCREEN = "myshop-dashboard-customer_ratio"

/** The customers: the current load ([updates]) and the figures kept through a reload (its state); the pie ([chartData]). */
internal val NewOrReturningCustomerRatioViewModel.customerRatio get() = resultState
internal val <T : Any> PersistentResultFlowPair<T>.updates get() = dataLayerFlow
internal val NewOrReturningCustomerRatioViewModel.chartData get() = data

/** The report's routes under the name its screen gives them. */
internal typealias NewOrReturningCustomerRatioRoute = NewOrReturningCustomerRatioRoutes

internal val NewOrReturningCustomerRatioRoutes.Companion.MainRoute get() = NewOrReturningCustomerRatioRoutes.Main
internal val NewOrReturningCustomerRatioRoutes.Companion.SummarySheet get() = CustomerRatioSummarySheet

internal object CustomerRatioSummarySheet {
    val fullRoute get() = NewOrReturningCustomerRatioRoutes.SummaryBottomSheet.routePattern
}

@Composable
internal fun NewOrReturningCustomerRatioRoutes.Companion.viewModel(entry: NavBackStackEntry, navController: NavController) =
    getScreenViewModel(entry, navController)

/** The back button: tracked, then back to the dashboard. */
@Composable
internal fun BackButton(tracker: AnalyticsTracker?, navController: NavController) = ReportBackButton(SCREEN, tracker, navController)

@Composable
internal fun NetworkStatusIcon(networkStatus: NetworkStatus) = NetworkStatusIndicator(networkStatus)

/** The legend's figures: a slice's customers, and its share of them. */
internal object LegendTextFormat {
    val value: (Float) -> String = { "%,d".format(it.toLong()) }
    val percent: (Float) -> String = { app.common2.percentFormat.format(it * 100.0) }
}

/** The customers' pie under the report's title; a picked slice narrows the legend to its label, no pick re-enables all. */
@Composable
internal fun CustomerRatioPieChart(title: String, chartData: RevenueChartData, onLabelSelected: (String?) -> Unit) = Column(Modifier.fillMaxWidth()) {
    Text(title)
    val onSelected by rememberUpdatedState(onLabelSelected)
    AndroidView(
        factory = { context ->
            PieChart(context).apply {
                setDrawEntryLabels(false)
                setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                    override fun a(e: Entry, h: Highlight) = onSelected((e as? PieEntry)?.label)
                    override fun b() = onSelected(null)
                })
            }
        },
        modifier = Modifier.fillMaxWidth().height(240.dp),
        update = { chart -> chart.data = chartData; chart.invalidate() },
    )
}

/** What the summary sheet copies: the summary's name and its customers. */
internal fun shareSummary(type: NewOrReturningCustomerRatioSummary, label: String, result: Result<ShopCustomerInsightsChartData>) =
    AnnotatedString("$label ${customerCount(type, result)}")

private fun customerCount(type: NewOrReturningCustomerRatioSummary, result: Result<ShopCustomerInsightsChartData>): String =
    result.dataOrNull()?.let { type.formatValue(it.segmentCount(type)) } ?: ""

/** The summary's customers in the sheet; a tap copies [onClick]'s text to the clipboard. */
@Composable
internal fun SummaryDetail(result: Result<ShopCustomerInsightsChartData>, type: NewOrReturningCustomerRatioSummary, clipboard: ClipboardManager, onClick: () -> AnnotatedString) =
    CopyableFigure(customerCount(type, result), clipboard, onClick)

/** The sheet's close button. */
@Composable
internal fun SheetCloseButton(navController: NavController) = CloseButton { navController.popBackStack() }

/** What the summary means. */
@Composable
internal fun SummaryIcon(type: NewOrReturningCustomerRatioSummary) = Text(type.description)

/** The report's summary cards (Summary) in the call form of the error slot that shows them (ErrorStateContent). */
@Composable
internal fun showSummary(navController: NavController, result: Result<ShopCustomerInsightsChartData>) = Summary(navController, result)

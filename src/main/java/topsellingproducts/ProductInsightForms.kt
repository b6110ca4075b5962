package topsellingproducts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.insights.ProductPerformanceInsight
import app.insights.ShopCustomerInsightsChartData
import app.result.PersistentResultFlowPair
import app.insights.ReportType
import app.ui.component.AppBarNavScope
import charts.ResultContent
import chartdata.RevenueChartData
import coil.compose.AsyncImage
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.NetworkStatus
import dashboard.compose.component.ChartMetricSummaryScope
import dashboard.screen.CustomerRatioPieChart
import dashboard.screen.Legends
import dashboard.screen.NetworkStatusIcon
import dashboard.viewmodel.NewOrReturningCustomerRatioSummary
import dashboard.viewmodel.ProductPerformanceInsightSummary
import dashboard.viewmodel.ProductPerformanceInsightViewModel
import dashboard.viewmodel.amountFor
import com.linecorp.renvizo.core.common.result.dataOrNull
import widgets.SheetLayout
import dashboard.viewmodel.formatValue
import dashboard.viewmodel.segmentCount
import dashboard.screen.fullName

// A product's insight (ProductPerformanceInsightScreen): its pieces under the names and forms its screen calls.

/** The insight's results as the screen collects them: the figures kept through a reload, as a state. */
internal val <T : Any> PersistentResultFlowPair<T>.flow get() = uiStateFlow

/** The screen's retry: both loads again. */
internal fun ProductPerformanceInsightViewModel.load() = refresh()

internal val ProductPerformanceInsight.productName get() = name

/** The lines under the product's name: its price (a range where its variants differ), then after the instant discount. */
internal val ProductPerformanceInsight.productVariant get() = listOfNotNull(priceText, discountRange)

@Composable
internal fun ProductNameTitle(data: ProductPerformanceInsight) = Text(data.name, maxLines = 1)

/** The back button; [onEvent] gets its click first. */
@Composable
internal fun AppBarNavScope.BackItem(navController: NavController, onEvent: (String) -> Unit) =
    BackButton(onClick = {
        onEvent("click_back")
        navController.popBackStack()
    })

@Composable
internal fun RowScope.NetworkStatusItem(networkStatus: NetworkStatus) = NetworkStatusIcon(networkStatus)

@Composable
internal fun ProductImage(data: ProductPerformanceInsight) =
    AsyncImage(model = data.imageUrl, contentDescription = data.name, modifier = Modifier.fillMaxSize())

/** A summary's name; while the insight has loaded, a tap ([onEvent] gets its click first) opens its sheet. */
@Composable
internal fun ChartMetricSummaryScope.SummaryLinkMetric(
    data: ProductPerformanceInsightSummary,
    result: Result<ProductPerformanceInsight>?,
    navController: NavController,
    onEvent: (String) -> Unit,
) = Title(title = data.fullName, isEnabled = result is Result.Success) {
    onEvent(data.clickInfo)
    navController.navigate(TopSellingRoute.InsightRoute.SummaryBottomSheet(data).route)
}

@Composable
internal fun ChartMetricSummaryScope.SecondarySummaryLinkMetric(
    data: ProductPerformanceInsightSummary, result: Result<ProductPerformanceInsight>?, navController: NavController, onEvent: (String) -> Unit,
) = SummaryLinkMetric(data, result, navController, onEvent)

@Composable
internal fun ChartMetricSummaryScope.TopProductsSummaryChart(
    data: ProductPerformanceInsightSummary, result: Result<ProductPerformanceInsight>?, navController: NavController, onEvent: (String) -> Unit,
) = SummaryLinkMetric(data, result, navController, onEvent)

@Composable
internal fun ChartMetricSummaryScope.AltTopProductsSummaryChart(
    data: ProductPerformanceInsightSummary, result: Result<ProductPerformanceInsight>?, navController: NavController, onEvent: (String) -> Unit,
) = SummaryLinkMetric(data, result, navController, onEvent)

/** A summary's figure (the class [ResultAmountChart]: it animates to each new one). */
@Composable
internal fun ChartMetricSummaryScope.SummaryResultMetric(result: Result<ProductPerformanceInsight>?, data: ProductPerformanceInsightSummary) {
    if (result != null) SummaryAmount(result, data).invoke(this)
}

/** The class [ResultAmountChart], whose name the screen's call form of it takes. */
private typealias SummaryAmount = ResultAmountChart

@Composable
internal fun ChartMetricSummaryScope.SecondarySummaryResultMetric(result: Result<ProductPerformanceInsight>?, data: ProductPerformanceInsightSummary) =
    SummaryResultMetric(result, data)

@Composable
internal fun ChartMetricSummaryScope.ResultAmountChart(result: Result<ProductPerformanceInsight>?, data: ProductPerformanceInsightSummary) =
    SummaryResultMetric(result, data)

@Composable
internal fun ChartMetricSummaryScope.AltResultAmountChart(result: Result<ProductPerformanceInsight>?, data: ProductPerformanceInsightSummary) =
    SummaryResultMetric(result, data)

/**
 * The product's customers by how recently they came back (the pie and its legend, narrowed to the picked slice's
 * [selectedProductId] label); a pick goes to [onProductSelected], and its click to [onEvent].
 */
@Composable
internal fun ProductSalesChart(
    data: Result<RevenueChartData>,
    selectedProductId: String?,
    onProductSelected: (String?) -> Unit,
    onEvent: (String) -> Unit,
) = ResultContent(data) { chartData ->
    CustomerRatioPieChart(title = ReportType.NewOrReturningCustomerRatio.fullName, chartData = chartData) {
        onEvent("click_pie_chart")
        onProductSelected(it)
    }
    Legends(chartData, selectedProductId)
}

/** The product's new and returning customers, each with its count. */
@Composable
internal fun ProductSegmentationAnalysisChart(data: Result<ShopCustomerInsightsChartData>) = ResultContent(data) { segments ->
    Column(Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        NewOrReturningCustomerRatioSummary.entries.forEach { type ->
            Text("${type.fullName}: ${type.formatValue(segments.segmentCount(type))}")
        }
    }
}

/** A summary's sheet: its name, its figure (none until the insight has loaded) and what it means; [onClose] closes it. */
@Composable
internal fun InsightSummarySheet(type: ProductPerformanceInsightSummary, result: Result<ProductPerformanceInsight>, onClose: () -> Unit) = SheetLayout(
    title = { Text(type.fullName) },
    content = { Text(result.dataOrNull()?.let { type.formatValue(it.amountFor(type)) }.orEmpty()) },
    close = { dashboard.screen.CloseButton(onClick = onClose) },
    modifier = Modifier,
    info = { Text(type.description) },
)

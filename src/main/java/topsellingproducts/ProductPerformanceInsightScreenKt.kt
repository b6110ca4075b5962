/*
 * Renders a product insight screen: a scaffold whose top bar shows the product name and network
 * status, and a chart layout with summary metrics, a sales chart, a segmentation chart and variant
 * details. The screen collects several flows from the view model and derives loading and error
 * flags from them. It keeps the selected product id as local state and feeds it back into the
 * sales chart. Clickable parts report an action string, which logEvent turns into an analytics
 * event when a tracker is present.
 */
package topsellingproducts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Divider
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController

import app.tracking.compose.LocalAnalyticsTracker

import dashboard.viewmodel.ProductPerformanceInsightSummary
import dashboard.viewmodel.ProductPerformanceInsightViewModel

import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.collectAsResultState

import app.ui.component.MyShopAppBar

import dashboard.compose.component.ChartMetricSummary
import dashboard.compose.component.ChartMetricSummarySurface
import dashboard.compose.component.baseChartLayout

import dashboard.viewmodel.NetworkUtils

import tracking.AnalyticsTracker
import tracking.createEvent

import app.ui.AppColors

import app.insights.ProductPerformanceInsight

/**
 * Reads all data from the view model and passes it down; the only state it owns is the selected
 * product id.
 */
@Composable
fun ProductPerformanceInsightScreen(
    navController: NavController,
    viewModel: ProductPerformanceInsightViewModel,
    modifier: Modifier = Modifier,
) {
    // May be null, since logEvent accepts a nullable tracker and then records nothing.
    val tracker = LocalAnalyticsTracker.current

    /*-----------------------------------------------*
     * Collect state
     *-----------------------------------------------*/
    val networkStatus by NetworkUtils.collectNetworkStatus(viewModel.networkStatus)
    // insight and segmentationInfo are each read twice: their state through collectAsResultState
    // feeds the loading flag, and their flow through collectAsState feeds the error flag and the
    // content.
    val insightResult by viewModel.insight.state.collectAsResultState()
    val salesResult by viewModel.insight.flow.collectAsState()
    val productsResult by viewModel.segmentationInfo.state.collectAsResultState()
    val ordersResult by viewModel.segmentationInfo.flow.collectAsState()
    val refundResult by viewModel.segmentationInfoState.collectAsState()
    // Keyed on both results so the derived state is rebuilt when either changes; loading shows
    // while either source is loading, e.g. insight Success with segmentation Loading still gives
    // true.
    val isLoading by remember(insightResult, productsResult) {
        derivedStateOf {
            insightResult is Result.Loading || productsResult is Result.Loading
        }
    }
    // An Error that still carries data does not count as an error, so that data stays on screen;
    // only an Error with null data from sales or orders turns on the error message.
    val isError by remember(salesResult) {
        derivedStateOf {
            val salesError = salesResult.let { it is Result.Error && it.data == null }
            val ordersError = ordersResult.let { it is Result.Error && it.data == null }
            salesError || ordersError
        }
    }
    // Null means no product is picked; the sales chart reports a pick through onProductSelected,
    // which writes it here and recomposes the chart with the new id.
    var selectedProductId by remember { mutableStateOf<String?>(null) }

    /*-----------------------------------------------*
     * The main content.
     *-----------------------------------------------*/
    Scaffold(
        modifier = modifier,
        topBar = {
            MyShopAppBar(
                title = {
                    when (val result = salesResult) {
                        is Result.Success -> ProductNameTitle(data = result.data)
                        else -> Unit
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                navIcon = {
                    BackItem(navController = navController) {
                        // The back item supplies the action string, which is logged under the
                        // screen's shared event category.
                        logEvent(tracker, it)
                    }
                },
                actions = {
                    NetworkStatusItem(networkStatus = networkStatus)
                },
            )
        },
    ) { paddingValues ->
        baseChartLayout(
            showErrorMessage = isError,
            showLoading = isLoading,
            loadResource = viewModel::load,
            modifier = Modifier.padding(paddingValues),
            scrollState = rememberScrollState(),
            isEnabled = true,
            content = {
                Summary(navController = navController, result = salesResult)
                ProductSalesChart(
                    data = refundResult,
                    selectedProductId = selectedProductId,
                    onProductSelected = { selectedProductId = it },
                ) {
                    // Sales chart interactions are logged the same way as the navigation action,
                    // through the shared logEvent helper.
                    logEvent(tracker, it)
                }
                ProductSegmentationAnalysisChart(data = ordersResult)
                when (val result = salesResult) {
                    is Result.Success -> ProductVariantInfo(
                        header = { ProductImage(data = result.data) },
                        label = { Text(text = result.data.productName) },
                        extra = { Text(text = result.data.productVariant.joinToString(", ")) },
                    )

                    else -> Unit
                }
            },
        )
    }
}

/**
 * Does nothing when tracker is null; otherwise builds one event from the fixed category, the given
 * action and any extra key-value pairs spread into createEvent, and passes it to track.
 */
private fun logEvent(tracker: AnalyticsTracker?, action: String, vararg params: Pair<String, String>) {
    tracker?.track(createEvent("myshop-dashboard-product_insights", action, *params))
}

/**
 * Lays out two surfaces with two metrics each; every metric pairs a
 * ProductPerformanceInsightSummary entry with the same result, shown as a link part and a value
 * part.
 */
@Composable
private fun Summary(
    navController: NavController,
    result: Result<ProductPerformanceInsight>?,
) {

    val tracker = LocalAnalyticsTracker.current

    ChartMetricSummarySurface {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start

        ) {
            // Total cart summary.
            val totalItemsInCart = ProductPerformanceInsightSummary.TotalInCart
            // The link part receives navController and reports an action string through its
            // trailing lambda, which is logged; the result part shows the value for the same
            // entry.
            ChartMetricSummary(
                linkMetric = {
                    SummaryLinkMetric(data = totalItemsInCart, result = result, navController = navController) {
                        logEvent(tracker, it)
                    }
                },
                resultMetric = {
                    SummaryResultMetric(
                        result = result,
                        data = totalItemsInCart
                    )
                }
            )
            // Separates the two metrics within the first surface.
            Divider()
            val customerRepeatOrderRate =
                ProductPerformanceInsightSummary.SalesPotential
            ChartMetricSummary(
                linkMetric = {
                    SecondarySummaryLinkMetric(data = customerRepeatOrderRate, result = result, navController = navController) {
                        logEvent(tracker, it)
                    }
                },
                resultMetric = {
                    SecondarySummaryResultMetric(
                        result = result,
                        data = customerRepeatOrderRate
                    )
                }
            )
        }
    }
    // The second surface uses the amount-chart variants of the link and result metrics, for the
    // orders entry and the resales entry.
    ChartMetricSummarySurface {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start

        ) {
            // Total orders summary.
            val totalItemsInCart = ProductPerformanceInsightSummary.TotalOrdersInLast3Months
            ChartMetricSummary(
                linkMetric = {
                    TopProductsSummaryChart(data = totalItemsInCart, result = result, navController = navController) {
                        logEvent(tracker, it)
                    }
                },
                resultMetric = {
                    ResultAmountChart(
                        result = result,
                        data = totalItemsInCart
                    )
                }
            )
            Divider()
            val customerRepeatOrderRate =
                ProductPerformanceInsightSummary.ResalesPotential
            ChartMetricSummary(
                linkMetric = {
                    AltTopProductsSummaryChart(data = customerRepeatOrderRate, result = result, navController = navController) {
                        logEvent(tracker, it)
                    }
                },
                resultMetric = {
                    AltResultAmountChart(
                        result = result,
                        data = customerRepeatOrderRate
                    )
                }
            )
        }
    }
}

/**
 * Shows a fixed 72dp header beside a column holding a label and an extra line; the caller fills
 * the slots, here with the product image, the name and the comma-joined variants.
 */
@Composable
private fun ProductVariantInfo(
    header: @Composable () -> Unit,
    label: @Composable () -> Unit,
    extra: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    // IntrinsicSize.Max makes the row as tall as its tallest child, so the text column's
    // fillMaxHeight resolves to that height instead of an unbounded one.
    Row(
        modifier
            .height(IntrinsicSize.Max),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(24.dp)
    ) {
        // size fixes the box at 72 by 72dp, and propagateMinConstraints passes that minimum on to
        // the header, so the header content is stretched to fill the box.
        Box(
            modifier = Modifier.size(72.dp),
            propagateMinConstraints = true,
        ) {
            header()
        }
        // Secondary 12sp style is the default for everything in the column; the extra slot keeps
        // it.
        ProvideTextStyle(
            TextStyle(
                color = AppColors.textSecondary,
                fontSize = 12.sp,
                fontWeight = FontWeight.Companion.c(),
                lineHeight = 18.sp,
            )
        ) {
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.spacedBy(1.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.Start
            ) {
                // The nested provider overrides the outer style for the label alone, giving it the
                // primary colour at 14sp.
                ProvideTextStyle(
                    TextStyle(
                        color = AppColors.textPrimary,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Companion.c(),
                        lineHeight = 22.sp,
                    )
                ) {
                    label()
                }
                // Sits outside the inner provider, so it keeps the secondary 12sp style.
                extra()
            }
        }
    }
}

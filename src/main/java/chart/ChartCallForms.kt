package chart

import android.content.Context
import app.dashboard2.createGmvOrdersCustomersChart
import app.dashboard2.createVisitorsPerMinuteChart
import app.insights.TotalAccumulativeSalesPerMonthChartData
import dashboard.metrics.RealTimeVisitorsInfo

/** The chart builders of app.dashboard2 in the static form the dashboard's view models call them by. */
fun createVisitorsPerMinuteChart(data: RealTimeVisitorsInfo, context: Context) = data.createVisitorsPerMinuteChart(context)

fun createGmvOrdersCustomersChart(data: TotalAccumulativeSalesPerMonthChartData, context: Context) =
    data.createGmvOrdersCustomersChart(context)

/** The customer ratio's pie chart data under the package that the ratio's view model imports. */
typealias RevenueChartData = app.chart.RevenueChartData

/** The monthly average order volume chart with its selection callback named as the report screen passes it. */
@androidx.compose.runtime.Composable
fun MonthlyAverageOrderVolumeChart(
    data: com.github.mikephil.charting.data.CombinedData,
    modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier,
    onHighlight: (Triple<com.github.mikephil.charting.data.Entry, com.github.mikephil.charting.highlight.Highlight, com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet<*>?>?) -> Unit,
) = app.dashboard.chart.MonthlyAverageOrderVolumeChart(data, modifier, onSelected = onHighlight)

/** The chart metric summary's receiver (dashboard.compose.component's) under the package that the total sales' metric titles import. */
typealias ChartMetricSummaryScope = dashboard.compose.component.ChartMetricSummaryScope

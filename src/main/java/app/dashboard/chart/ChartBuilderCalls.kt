package app.dashboard.chart

import android.content.Context
import app.insights.TotalSalesPerMonthChartData
import app.dashboard2.createGmvCombinedBarChart as gmvCombinedBarChart

/** The monthly sales chart's builder (app.dashboard2), under the package its view model imports it from. */
fun TotalSalesPerMonthChartData.createGmvCombinedBarChart(context: Context) = gmvCombinedBarChart(context)

/** The promotion ratio chart's label providers in the getter form its marker calls. */
@JvmName("labelProvidersOf")
internal fun getLabelProviders() = labelProviders

/** The promotion ratio chart's marker under the name that the chart gives it. */
internal typealias PromotionChartMarkerView = PromotionRatioMarkerView

/*
 * Maps promotion ratio data to a pair of itself and the chart it builds using the application
 * context.
 */
package app.dashboard2

import android.app.Application
import app.insights.PromotionRatioPerMonthChartData
import app.chart.ChartData

internal class PromotionRatioMapper(
    private val viewModel: DashboardViewModel
) : (PromotionRatioPerMonthChartData) -> Pair<PromotionRatioPerMonthChartData, ChartData> {
    override fun invoke(x: PromotionRatioPerMonthChartData): 
        Pair<PromotionRatioPerMonthChartData, ChartData> {
        // The context is fetched through the view model on each call rather than stored.
        val context = viewModel.getApplication<Application>().applicationContext
        return x to x.createPromotionRatioChart(context)
    }
}

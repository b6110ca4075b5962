/*
 * Maps monthly average order data to a pair of itself and the amount line chart it creates.
 */
package app.dashboard2

import android.app.Application
import app.insights.MonthlyAverageOrderChartData
import app.chart.ChartData

internal class MonthlyAverageOrderVolumeMapper(
    private val viewModel: DashboardViewModel
) : (MonthlyAverageOrderChartData) -> Pair<MonthlyAverageOrderChartData, ChartData> {
    override fun invoke(x: MonthlyAverageOrderChartData): 
        Pair<MonthlyAverageOrderChartData, ChartData> {
        // The application context comes from the view model on each call.
        val context = viewModel.getApplication<Application>().applicationContext
        return x to x.createAmountLineChart(context)
    }
}

/*
 * Turns chat conversion rate data into a pair of that same data and the chart the data builds from
 * itself.
 */
package app.dashboard2

import android.app.Application
import app.insights.ChatConversionRateData
import app.chart.ChartData

internal class ChatConversionRateMapper(
    private val viewModel: DashboardViewModel
) : (ChatConversionRateData) -> Pair<ChatConversionRateData, ChartData> {
    override fun invoke(x: ChatConversionRateData): 
        Pair<ChatConversionRateData, ChartData> {
        // The context is read through the view model on every call and is not kept.
        val context = viewModel.getApplication<Application>().applicationContext
        return x to x.createChatAndStorefrontChart(context)
    }
}

package chartmapping

import android.content.Context
import app.chart.RevenueChartData
import app.dashboard2.createCustomerRatioPieChart
import app.insights.ShopCustomerInsightsChartData

/** The customers' ratio as the pie chart's data (app.dashboard2's builder), as the ratio's view model maps it. */
fun ShopCustomerInsightsChartData.asRevenueChartData(context: Context): RevenueChartData = createCustomerRatioPieChart(context)

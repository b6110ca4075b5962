/*
 * Adapts a downstream collector of chart results so that it accepts customer-insight results,
 * converting each value as it passes through.
 */
package dashboard.viewmodel

import android.app.Application
import app.chart.RevenueChartData
import app.dashboard2.createCustomerRatioPieChart
import app.insights.ShopCustomerInsightsChartData
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.mapResult
import kotlinx.coroutines.flow.FlowCollector

class ResultMappingCollector(
    private val collector: FlowCollector<Result<RevenueChartData>>,
    private val application: Application
) : FlowCollector<Result<ShopCustomerInsightsChartData>> {
    override suspend fun emit(value: Result<ShopCustomerInsightsChartData>) {
        // Each incoming value produces exactly one downstream emission, in order, and
        // createCustomerRatioPieChart uses the application to build the chart.
        val mapped = value.mapResult { createCustomerRatioPieChart(it, application) }
        collector.emit(mapped)
    }
}

/*
 * A cold flow: each call to collect collects the source again and sends every value through a new
 * ResultMappingCollector.
 */
package dashboard.viewmodel

import android.app.Application
import app.chart.RevenueChartData
import app.insights.ShopCustomerInsightsChartData
import com.linecorp.renvizo.core.common.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ResultMappingFlow(
    private val source: Flow<Result<ShopCustomerInsightsChartData>>,
    private val application: Application
) : Flow<Result<RevenueChartData>> {
    override suspend fun collect(collector: FlowCollector<Result<RevenueChartData>>) {
        // Nothing is cached, so two collectors lead to two separate collections of the source.
        source.collect(ResultMappingCollector(collector, application))
    }
}

/*
 * Presents a flow of paged response items as a flow of paged MonthlyProductPerformance models.
 * Nothing runs until collect is called, and each collection collects upstream again through its
 * own new MonthlyProductPerformanceCollector.
 */
package app.repository

import androidx.paging.PagingData
import com.linecorp.renvizo.core.model.data.dashboard.MonthlyProductPerformance
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MonthlyProductPerformanceFlow(
    private val upstream: Flow<PagingData<MonthlyProductPerformanceResponse.Item>>,
) : Flow<PagingData<MonthlyProductPerformance>> {
    override suspend fun collect(
        collector: FlowCollector<PagingData<MonthlyProductPerformance>>,
    ) {
        upstream.collect(MonthlyProductPerformanceCollector(collector))
    }
}

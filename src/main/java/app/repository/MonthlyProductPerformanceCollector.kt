/*
 * Sits between an upstream flow of paged response items and a downstream collector of paged
 * MonthlyProductPerformance models. Each page it receives goes to w0_2.a together with a new
 * MonthlyProductPerformanceMapper, and the result is emitted downstream.
 */
package app.repository

import androidx.paging.PagingData
import com.linecorp.renvizo.core.model.data.dashboard.MonthlyProductPerformance
import kotlinx.coroutines.flow.FlowCollector
import n5.w0_2

class MonthlyProductPerformanceCollector(
    private val collector: FlowCollector<PagingData<MonthlyProductPerformance>>,
) : FlowCollector<PagingData<MonthlyProductPerformanceResponse.Item>> {
    override suspend fun emit(value: PagingData<MonthlyProductPerformanceResponse.Item>) {
        // Transforms the paged items with the mapper before passing them on.
        val mappedValue = w0_2.a(value, MonthlyProductPerformanceMapper())
        // Emit suspends until the downstream collector has handled this page, so pages arrive in
        // upstream order.
        collector.emit(mappedValue)
    }
}

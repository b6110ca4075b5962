/*
 * Turns the shop's monthly order performance into a total-sales chart. The repository flow is
 * wrapped, and each collection maps every upstream result through a mapper that converts items
 * with toOrderDataPoint. Unlike the cumulative query built on the same source, it keeps the items
 * in repository order and does not sort them, and it carries timeFetched over unchanged.
 */
package app.dashboard

import app.insights.MonthlyOrderPerformanceChartData
import app.insights.TotalSalesPerMonthChartData
import app.repository.ChannelPreferences
import app.repository.DashboardDataSource
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.map
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TotalSalesPerMonthQuery(
    private val repository: DashboardDataSource,
    private val userRepository: ChannelPreferences
) {
    /**
     * A null channel, passed in or taken from preferences, throws IllegalArgumentException here at
     * call time, before any collection.
     */
    fun totalSalesPerMonth(channelId: String? = userRepository.getRefreshToken())
            : Flow<Result<TotalSalesPerMonthChartData>> =
        TotalSalesFlow(repository.getShopMonthlyOrderPerformance(requireNotNull(channelId)))

    /**
     * Cold wrapper whose collect runs the upstream flow again with a new mapping collector each
     * time it is collected.
     */
    private class TotalSalesFlow(private val flow: Flow<Result<MonthlyOrderPerformanceChartData>>
    ) : Flow<Result<TotalSalesPerMonthChartData>> {
        override suspend fun collect(collector: FlowCollector<Result<TotalSalesPerMonthChartData>>) {
            flow.collect(TotalSalesCollector(collector))
        }

        // Forwards each mapped result downstream straight away, one output per input, in the same
        // order.
        private class TotalSalesCollector(
            private val collector: FlowCollector<Result<TotalSalesPerMonthChartData>>
        ) : FlowCollector<Result<MonthlyOrderPerformanceChartData>> {
            override suspend fun emit(value: Result<MonthlyOrderPerformanceChartData>) {
                collector.emit(value.map(TotalSalesMapper))
            }
        }

        // A singleton mapper with no state, shared across every collection of every flow built
        // here.
        private object TotalSalesMapper
            : (MonthlyOrderPerformanceChartData) -> TotalSalesPerMonthChartData {
            // Builds a fresh chart object from the source's items and fetch time, and leaves the
            // source untouched.
            override fun invoke(x: MonthlyOrderPerformanceChartData): TotalSalesPerMonthChartData {
                return x.run {
                    TotalSalesPerMonthChartData(
                        items.map {
                            // Each item maps to exactly one point at the same index, so the point
                            // count equals the item count, and zero items give an empty chart.
                            it.toOrderDataPoint()
                        },
                        timeFetched
                    )
                }
            }
        }
    }
}

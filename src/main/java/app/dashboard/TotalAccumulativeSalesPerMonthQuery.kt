/*
 * Turns the shop's monthly order performance into chart data ordered by date. The repository flow
 * is wrapped so that each collection attaches a collector, and that collector maps every incoming
 * result through a mapper. The mapper converts each item with toCumulativeDataPoint and sorts the
 * points by date. The time the data was fetched is carried over unchanged.
 */
package app.dashboard

import app.insights.MonthlyOrderPerformanceChartData
import app.insights.TotalAccumulativeSalesPerMonthChartData
import app.repository.ChannelPreferences
import app.repository.DashboardDataSource
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.map
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TotalAccumulativeSalesPerMonthQuery(
    private val repository: DashboardDataSource,
    private val userRepository: ChannelPreferences
) {
    /**
     * The channel comes from the argument or the preferences default and must be non-null. The
     * check and the repository call happen when this is called, before anyone collects.
     */
    fun totalAccumulativeSalesPerMonth(channelId: String? = userRepository.getRefreshToken())
            : Flow<Result<TotalAccumulativeSalesPerMonthChartData>> =
        TotalAccumulativeSalesFlow(repository.getShopMonthlyOrderPerformance(requireNotNull(channelId)))

    /**
     * Does no work until collected, and each collect starts a new collection of the upstream flow.
     */
    private class TotalAccumulativeSalesFlow(
        private val flow: Flow<Result<MonthlyOrderPerformanceChartData>>
    ) : Flow<Result<TotalAccumulativeSalesPerMonthChartData>> {
        override suspend fun collect(collector: FlowCollector<Result<TotalAccumulativeSalesPerMonthChartData>>) {
            flow.collect(TotalAccumulativeSalesCollector(collector))
        }

        // Emits once per upstream value, in arrival order, applying the mapper inline with no
        // buffering.
        private class TotalAccumulativeSalesCollector(
            private val collector: FlowCollector<Result<TotalAccumulativeSalesPerMonthChartData>>
        ) : FlowCollector<Result<MonthlyOrderPerformanceChartData>> {
            override suspend fun emit(value: Result<MonthlyOrderPerformanceChartData>) {
                collector.emit(value.map(TotalAccumulativeSalesMapper))
            }
        }

        // A stateless singleton, so the same mapper and comparator serve every collection without
        // shared mutable state.
        private object TotalAccumulativeSalesMapper
            : (MonthlyOrderPerformanceChartData) -> TotalAccumulativeSalesPerMonthChartData {
            // x.run lets items and timeFetched be read straight from the source chart data, and
            // both go into a new chart object.
            override fun invoke(x: MonthlyOrderPerformanceChartData): TotalAccumulativeSalesPerMonthChartData = x.run {
                // Points are converted first and then sorted, so the order comes from the
                // converted dates. Input dated March, January, February comes out January,
                // February, March, and an empty item list gives an empty chart.
                TotalAccumulativeSalesPerMonthChartData(
                    items.map { it.toCumulativeDataPoint() }.sortedWith(SalesItemComparator),
                    timeFetched
                )
            }

            // Compares only the dates, and because sortedWith is stable, points that share a date
            // keep their source order; compareValues places a null date first.
            private object SalesItemComparator : Comparator<TotalAccumulativeSalesPerMonthChartData.DataPoint> {
                override fun compare(
                    o1: TotalAccumulativeSalesPerMonthChartData.DataPoint,
                    o2: TotalAccumulativeSalesPerMonthChartData.DataPoint
                ): Int = compareValues(o1.date, o2.date)
            }
        }
    }
}

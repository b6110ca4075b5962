/*
 * Turns the channel's monthly order performance stream into chart data: each emitted Result's
 * items become data points, are sorted by date and are packed with the original fetch time into
 * MonthlyAverageOrderChartData.
 */
package app.dashboard

import app.insights.MonthlyAverageOrderChartData
import app.repository.ChannelPreferences
import app.repository.DashboardDataSource
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.map
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetMonthlyAverageOrderDataUseCase (
    private val repository: DashboardDataSource,
    private val userRepository:  ChannelPreferences
) {
    operator fun invoke(
        channelId: String? = userRepository.getRefreshToken()
    ): Flow<Result<MonthlyAverageOrderChartData>> {
        requireNotNull(channelId)
        return repository.getShopMonthlyOrderPerformance(channelId)
            .map { result ->
                result.map { data ->
                    val updated = data.items
                        .map { it.toMonthlyAverageOrderDataPoint() }
                        .sortedBy { it.date }
                    // sortedBy is stable, so points that share a date keep the order the
                    // repository gave them.
                    MonthlyAverageOrderChartData(updated, data.timeFetched)
                }
            }
    }
}

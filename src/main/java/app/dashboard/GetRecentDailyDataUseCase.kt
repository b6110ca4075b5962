/*
 * Requests month-to-date product performance from DashboardDataSource, with the range ending at
 * the start of yesterday.
 */
package app.dashboard

import app.insights.ShopCustomerInsightsChartData
import app.repository.ChannelPreferences
import app.repository.DashboardDataSource
import com.linecorp.renvizo.core.common.result.Result
import kotlinx.coroutines.flow.Flow
import org.threeten.bp.LocalDateTime
import org.threeten.bp.YearMonth
import org.threeten.bp.temporal.ChronoUnit

class GetRecentDailyDataUseCase(
    private val repository: DashboardDataSource,
    private val userRepository: ChannelPreferences
) {
    operator fun invoke(
        channelId: String? = userRepository.getRefreshToken(),
    ): Flow<Result<ShopCustomerInsightsChartData?>> {
        requireNotNull(channelId)

        // Range runs from the start of the month up to the adjusted start of today
        val to = LocalDateTime.now()
            .truncatedTo(ChronoUnit.DAYS)
            .minusDays(1)
        // The month comes from to rather than from now, which keeps from on or before to. At 10:00
        // on the 15th, to is 00:00 on the 14th and from is 00:00 on the 1st. On the 1st itself,
        // both move into the previous month.
        val from = YearMonth.from(to)
            .atDay(1)
            .atStartOfDay()
        return repository.getProductPerformanceBetween(channelId, from, to)
    }
}

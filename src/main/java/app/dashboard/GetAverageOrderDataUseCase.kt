/*
 * Requests month-to-date revenue from DashboardDataSource for a channel id that defaults to the
 * value from ChannelPreferences.getRefreshToken().
 */
package app.dashboard

import app.insights.LivePerformance
import app.repository.ChannelPreferences
import app.repository.DashboardDataSource
import com.linecorp.renvizo.core.common.result.Result
import kotlinx.coroutines.flow.Flow
import org.threeten.bp.LocalDateTime
import org.threeten.bp.YearMonth

class GetAverageOrderDataUseCase (
    private val repository: DashboardDataSource,
    private val userRepository:  ChannelPreferences
)  {
    operator fun invoke(
        channelId: String? = userRepository.getRefreshToken(),
    ): Flow<Result<LivePerformance?>> {
        // A null id, passed or defaulted, throws IllegalArgumentException before the repository is
        // called.
        requireNotNull(channelId)

        // From the start of the current month until now
        val from = YearMonth.now()
            .atDay(1)
            .atStartOfDay()
        // At 08:00 on the 1st of a month, the range covers only 00:00 to 08:00 that day.
        val to = LocalDateTime.now()

        return repository.getRevenue(channelId, from, to)
    }
}

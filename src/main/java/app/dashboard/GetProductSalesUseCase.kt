/*
 * Forwards the channel's visitor summary flow from DashboardDataSource unchanged, typed as a
 * Result of nullable HourlyRevenueData.
 */
package app.dashboard

import app.insights.HourlyRevenueData
import app.repository.ChannelPreferences
import app.repository.DashboardDataSource
import com.linecorp.renvizo.core.common.result.Result
import kotlinx.coroutines.flow.Flow

class GetProductSalesUseCase  (
    private val repository: DashboardDataSource,
    private val userRepository: ChannelPreferences
){
    operator fun invoke(
        channelId: String? = userRepository.getRefreshToken()
    ): Flow<Result<HourlyRevenueData?>> {
        // A null id, passed or defaulted, throws IllegalArgumentException.
        requireNotNull(channelId)
        return repository.getVisitorSummary(channelId)
    }

}

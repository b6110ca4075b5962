/*
 * Streams real-time listings of visitors by entry source for a channel and timeframe. It hands the
 * data source the channel, a refresh period in milliseconds and the timeframe.
 */
package app.dashboard

import app.repository.ChannelPreferences
import app.repository.DashboardDataSource
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.data.dashboard.trafficacquisition.RealTimeDataTimeframe
import dashboard.metrics.RealTimeVisitorsByEntrySourceListing
import kotlinx.coroutines.flow.Flow
import kotlin.time.Duration

class RealTimeConversionsQuery(
    private val repository: DashboardDataSource,
    private val userRepository: ChannelPreferences
) {
    /**
     * refreshInterval defaults to the timeframe's own interval and is truncated to whole
     * milliseconds, so 1.5 s becomes 1500 and anything under 1 ms becomes 0. A null channel throws
     * before the repository is reached.
     */
    fun realTimeConversions(
        channelId: String? = userRepository.getRefreshToken(),
        timeframe: RealTimeDataTimeframe,
        refreshInterval: Duration = timeframe.refreshInterval
    ): Flow<Result<RealTimeVisitorsByEntrySourceListing>> =
        repository.getRealTimeVisitorsByEntrySource(requireNotNull(channelId), refreshInterval.inWholeMilliseconds, timeframe)
}

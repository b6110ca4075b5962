/*
 * Returns the channel's dashboard list ordering from DashboardDataSource as a flow of Result lists
 * of ReportType.
 */
package app.dashboard

import app.insights.ReportType
import app.repository.ChannelPreferences
import app.repository.DashboardDataSource
import com.linecorp.renvizo.core.common.result.Result
import kotlinx.coroutines.flow.Flow

class GetProductListUseCase(
    private val repository: DashboardDataSource,
    private val userRepository: ChannelPreferences
) {
    operator fun invoke(
        channelId: String? = userRepository.getRefreshToken()
    ): Flow<Result<List<ReportType>>> {
        // A null id throws IllegalArgumentException before the flow is built.
        requireNotNull(channelId)
        return repository.getDashboardListOrdering(channelId)
    }
}

/*
 * Pulls the shop summary stream for a channel and narrows each emitted Result to its
 * productRanking, so callers receive only the category ranking.
 */
package app.dashboard

import app.insights.CategoryRanking
import app.repository.ChannelPreferences
import app.repository.DashboardDataSource
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.map
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetDailyTopProductPerformanceUseCase(
    private val repository: DashboardDataSource,
    private val userRepository: ChannelPreferences
) {
    operator fun invoke(
        channelId: String? = userRepository.getRefreshToken()
    ): Flow<Result<CategoryRanking>> {
        requireNotNull(channelId)
        // The outer map runs once per emission, and the inner map is the Result's own map applied
        // to that emission.
        return repository.getShopSummary(channelId)
            .map { it.map { it.productRanking } }
    }
}

/*
 * Streams one product's performance chart data for a channel by passing the request straight
 * through to the data source.
 */
package app.dashboard

import app.insights.ShopCustomerInsightsChartData
import app.repository.ChannelPreferences
import app.repository.DashboardDataSource
import com.linecorp.renvizo.core.common.result.Result
import kotlinx.coroutines.flow.Flow

class ProductSalesQuery(
    private val repository: DashboardDataSource,
    private val userRepository: ChannelPreferences
) {
    /**
     * A null channel, whether passed in or taken from the preferences default, throws
     * IllegalArgumentException at call time.
     */
    fun productSales(
        channelId: String? = userRepository.getRefreshToken(),
        productId: Long
    ): Flow<Result<ShopCustomerInsightsChartData>> =
        repository.getProductPerformance(requireNotNull(channelId), productId)
}

/*
 * Fetches one product's insights for a given month and channel as a flow of results. It hands the
 * request straight to the data source's monthly customer insights call and does not transform what
 * comes back. The two-argument overload forwards to the full form, so that path always takes its
 * channel from the preferences default.
 */
package app.dashboard

import app.insights.ProductPerformanceInsight
import app.repository.ChannelPreferences
import app.repository.DashboardDataSource
import com.linecorp.renvizo.core.common.result.Result
import kotlinx.coroutines.flow.Flow
import org.threeten.bp.YearMonth

class MonthlyProductSalesQuery(
    private val repository: DashboardDataSource,
    private val userRepository: ChannelPreferences
) {
    /**
     * The default channel is read from preferences at call time, and requireNotNull throws
     * IllegalArgumentException at once if it is null, before any flow is built. The overload's
     * named arguments yearMonth and productId fit only this signature, so calls through it always
     * land here.
     */
    fun monthlyProductSales(
        channelId: String? = userRepository.getRefreshToken(),
        yearMonth: YearMonth,
        productId: Long
    ): Flow<Result<ProductPerformanceInsight>> =
        repository.getMonthlyCustomerInsights(requireNotNull(channelId), yearMonth, productId)

    /** The same query with the month named as the product insight's view model passes it. */
    fun monthlyProductSales(period: YearMonth, productId: Long): Flow<Result<ProductPerformanceInsight>> =
        monthlyProductSales(yearMonth = period, productId = productId)
}

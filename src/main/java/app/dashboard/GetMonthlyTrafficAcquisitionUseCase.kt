/*
 * Fetches one month's traffic acquisition entries for a channel as a Result flow and forwards the
 * nullable sort attribute and order unchanged to DashboardDataSource. The second invoke renames
 * its arguments and forwards to the first, so on that path the channel id always comes from
 * ChannelPreferences.getRefreshToken().
 */
package app.dashboard

import app.repository.ChannelPreferences
import app.repository.DashboardDataSource
import com.linecorp.renvizo.core.common.SortingOrder
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.data.dashboard.trafficacquisition.MonthlyTrafficAcquisitionSortingAttribute
import dashboard.metrics.TrafficAcquisitionEntry
import kotlinx.coroutines.flow.Flow
import org.threeten.bp.YearMonth

/**
 * The parameter order here is ChannelPreferences, then DashboardDataSource, which is the reverse
 * of the sibling use cases and matters for positional construction.
 */
class GetMonthlyTrafficAcquisitionUseCase(
    private val userRepository: ChannelPreferences,
    private val dashboardRepository: DashboardDataSource
) {
    operator fun invoke(
        channelId: String? = userRepository.getRefreshToken(),
        yearMonth: YearMonth,
        sortingAttribute: MonthlyTrafficAcquisitionSortingAttribute?,
        sortingOrder: SortingOrder?
    ): Flow<Result<List<TrafficAcquisitionEntry?>?>> {
        requireNotNull(channelId)
        return dashboardRepository.getMonthlyTrafficAcquisitions(
            channelId,
            yearMonth,
            sortingAttribute,
            sortingOrder
        )
    }

    /** The same query under the names that the monthly traffic view model passes. */
    operator fun invoke(
        item: YearMonth,
        attribute: MonthlyTrafficAcquisitionSortingAttribute?,
        order: SortingOrder?,
    ): Flow<Result<List<TrafficAcquisitionEntry?>?>> = invoke(yearMonth = item, sortingAttribute = attribute, sortingOrder = order)
}

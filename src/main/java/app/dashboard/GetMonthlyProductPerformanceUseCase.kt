/*
 * Exposes a paged stream of one month's product performance for a channel, passing the optional
 * sort attribute and order straight to DashboardDataSource. The second invoke only renames its
 * arguments and forwards to the first, which takes the channel id from
 * ChannelPreferences.getRefreshToken() by default.
 */
package app.dashboard

import androidx.paging.PagingData
import app.repository.ChannelPreferences
import app.repository.DashboardDataSource
import com.linecorp.renvizo.core.common.SortingOrder
import com.linecorp.renvizo.core.model.data.dashboard.MonthlyProductPerformance
import kotlinx.coroutines.flow.Flow
import org.threeten.bp.YearMonth

class GetMonthlyProductPerformanceUseCase (
    private val repository: DashboardDataSource,
    private val userRepository: ChannelPreferences
){
    operator fun invoke(
        channelId: String? = userRepository.getRefreshToken(),
        yearMonth: YearMonth,
        sortBy: MonthlyProductPerformance.SortingAttribute?,
        sortingOrder: SortingOrder?,
    ): Flow<PagingData<MonthlyProductPerformance>> {
        // A null id, passed or defaulted, throws IllegalArgumentException before any paging
        // starts.
        requireNotNull(channelId)
        return repository.getMonthlyProductPerformance(channelId, yearMonth, sortBy, sortingOrder)
    }

    /** The same query under the names that the monthly product performance view model passes. */
    operator fun invoke(
        selectedDate: YearMonth,
        sortingAttribute: MonthlyProductPerformance.SortingAttribute?,
        sortingOrder: SortingOrder?,
    ): Flow<PagingData<MonthlyProductPerformance>> = invoke(yearMonth = selectedDate, sortBy = sortingAttribute, sortingOrder = sortingOrder)
}

/*
 * Declares storage for monthly product performance entities scoped by channel and YearMonth. It
 * offers a paged listing, vararg inserts, a Flow for one product's row that may emit null, and
 * deletes that take either a single month or a list of months.
 */
package account.data

import com.linecorp.renvizo.core.database.model.MonthlyProductPerformanceEntity
import org.threeten.bp.YearMonth
import androidx.paging.PagingSource
import kotlinx.coroutines.flow.Flow

interface MonthlyProductPerformanceRepository {
    fun getPerformanceListings(
        channelId: String,
        yearMonth: YearMonth
    ): PagingSource<Int, MonthlyProductPerformanceEntity>

    suspend fun insertPerformances(vararg items: MonthlyProductPerformanceEntity)

    fun observePerformance(
        channelId: String,
        yearMonth: YearMonth,
        productId: Long
    ): Flow<MonthlyProductPerformanceEntity?>

    suspend fun deletePerformance(channelId: String, yearMonth: YearMonth)

    suspend fun deletePerformanceExcept(channelId: String, yearMonthException: List<YearMonth>)
}

/*
 * Declares the dashboard reports a channel can load, with most reads exposed as Flows of the
 * shared Result type and the monthly product performance exposed as paged data. Real-time reads
 * also take a refresh interval and a timeframe, and several reads take a month or a time range.
 * Three suspend functions drop cached reports and one writes the report ordering. When
 * getShopMonthlyOrderPerformance gets no range, its defaults are computed on each call: day 1 at
 * 00:00 of the month twelve months back, through 23:59:59 on the last day of the month just before
 * the current one. That covers twelve whole months and leaves the current month out.
 */
package app.repository

import androidx.paging.PagingData
import com.linecorp.renvizo.core.common.SortingOrder
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.data.dashboard.MonthlyProductPerformance
import com.linecorp.renvizo.core.model.data.dashboard.trafficacquisition.MonthlyTrafficAcquisitionSortingAttribute
import com.linecorp.renvizo.core.model.data.dashboard.trafficacquisition.RealTimeDataTimeframe
import app.insights.HourlyRevenueData
import app.insights.LivePerformance
import app.insights.MonthlyOrderPerformanceChartData
import app.insights.ProductPerformanceInsight
import app.insights.Rankings
import app.insights.ReportType
import app.insights.ShopCustomerInsightsChartData
import dashboard.metrics.RealTimeShopPerformance
import dashboard.metrics.RealTimeViewByProductListing
import dashboard.metrics.RealTimeVisitorsByEntrySourceListing
import dashboard.metrics.RealTimeVisitorsInfo
import dashboard.metrics.TrafficAcquisitionEntry
import kotlinx.coroutines.flow.Flow
import org.threeten.bp.LocalDateTime
import org.threeten.bp.YearMonth

interface DashboardDataSource {
    /** With no channel given, every channel's cached reports are dropped. */
    suspend fun refreshDashboard(channelId: String = "")

    /**
     * Unlike the other two cache calls, the "all channels" default here is null rather than an
     * empty string, so callers must pass the right one for each method.
     */
    suspend fun purgeCachedData(channelId: String? = null)

    /** Drops the cached reports whose keys hold channelId; the empty default matches every channel's (logout). */
    suspend fun resetDashboardCache(channelId: String = "")

    fun getShopSummary(channelId: String): Flow<Result<Rankings>>

    fun getVisitorSummary(channelId: String): Flow<Result<HourlyRevenueData>>

    /**
     * The chart type is non-null here, while the time-ranged variant below can emit a null chart
     * that collectors must handle.
     */
    fun getProductPerformance(channelId: String, productId: Long): Flow<Result<ShopCustomerInsightsChartData>>

    fun getProductPerformanceBetween(
        channelId: String,
        startTime: LocalDateTime,
        endTime: LocalDateTime,
    ): Flow<Result<ShopCustomerInsightsChartData?>>

    /**
     * The matching key in DashboardCacheKeys holds the channel and the timeframe but not
     * refreshInterval, so reads that differ only in interval map to one cache entry.
     */
    fun getRealTimeViewByProduct(
        channelId: String,
        refreshInterval: Long,
        timeframe: RealTimeDataTimeframe,
    ): Flow<Result<RealTimeViewByProductListing>>

    fun getRealTimeVisitorsByEntrySource(
        channelId: String,
        refreshInterval: Long,
        timeframe: RealTimeDataTimeframe,
    ): Flow<Result<RealTimeVisitorsByEntrySourceListing>>

    fun getRealTimeVisitors(
        channelId: String,
        refreshInterval: Long,
        timeframe: RealTimeDataTimeframe,
    ): Flow<Result<RealTimeVisitorsInfo>>

    fun getRealTimeShopPerformance(
        channelId: String,
        refreshInterval: Long,
        timeframe: RealTimeDataTimeframe,
    ): Flow<Result<RealTimeShopPerformance>>

    /**
     * Both sorting parameters are nullable. The month's cache key is built only from the channel,
     * the year and the monthValue, not from the sorting.
     */
    fun getMonthlyTrafficAcquisitions(
        channelId: String,
        yearMonth: YearMonth,
        sortingAttribute: MonthlyTrafficAcquisitionSortingAttribute?,
        sortingOrder: SortingOrder?,
    ): Flow<Result<List<TrafficAcquisitionEntry>>>

    /**
     * Read here as a Flow and written by updateDashboardListOrdering, and both go through the same
     * per-channel ordering key.
     */
    fun getDashboardListOrdering(channelId: String): Flow<Result<List<ReportType>>>

    /**
     * The emitted LivePerformance can be null, so collectors must handle an empty result.
     */
    fun getRevenue(channelId: String, startTime: LocalDateTime, endTime: LocalDateTime): Flow<Result<LivePerformance?>>

    // Defaults: start of a day and 23:59:59 of another day, both derived from the current year-month.
    fun getShopMonthlyOrderPerformance(
        channelId: String,
        startTime: LocalDateTime = YearMonth.now().minusMonths(12L).atDay(1).atStartOfDay(),
        endTime: LocalDateTime = YearMonth.now().minusMonths(1L).atEndOfMonth().atTime(23, 59, 59),
    ): Flow<Result<MonthlyOrderPerformanceChartData>>

    /**
     * The only read not wrapped in Result: items arrive as PagingData, pulled perPage at a time,
     * 25 unless given.
     */
    fun getMonthlyProductPerformance(
        channelId: String,
        yearMonth: YearMonth,
        sortBy: MonthlyProductPerformance.SortingAttribute?,
        sortingOrder: SortingOrder?,
        perPage: Int = 25,
    ): Flow<PagingData<MonthlyProductPerformance>>

    fun getMonthlyCustomerInsights(
        channelId: String,
        yearMonth: YearMonth,
        productId: Long,
    ): Flow<Result<ProductPerformanceInsight>>

    /**
     * Returns a Result instead of a Flow, so the caller learns the outcome of this one write
     * directly.
     */
    suspend fun updateDashboardListOrdering(
        channelId: String,
        ordering: List<ReportType>,
    ): Result<Boolean>
}

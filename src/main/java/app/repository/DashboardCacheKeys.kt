/*
 * Builds the Preferences DataStore string keys under which dashboard reports are cached for each
 * channel. Every key name starts with the channel id, and most go on with "_cache_" plus a report
 * label and whatever splits the report further: a product id, a year and month, or a real-time
 * timeframe. The functions hold no state, so equal arguments always give keys with equal names,
 * and a writer and a later reader meet on the same entry.
 */
package app.repository

import androidx.datastore.preferences.core.stringPreferencesKey
import com.linecorp.renvizo.core.model.data.dashboard.trafficacquisition.RealTimeDataTimeframe
import org.threeten.bp.YearMonth

internal object DashboardCacheKeys {

    /**
     * The key for a channel is fixed, so each new write replaces the previous cached live
     * performance for that channel.
     */
    fun livePerformanceKey(channelId: String) =
        stringPreferencesKey("${channelId}_cache_LivePerformance")

    /**
     * One entry per distinct pair of yearMonth.year and yearMonth.monthValue values for a channel.
     */
    fun monthlyTrafficAcquisitionKey(channelId: String, yearMonth: YearMonth) =
        stringPreferencesKey("${channelId}_cache_MonthlyTrafficAcquisition_${yearMonth.year}_${yearMonth.monthValue}")

    /**
     * Built from the per-product insights key's name, so channel "c1" and product 5 give
     * "c1_cache_ShopCustomerInsights_5_customer_segment", and the segment entry sits beside that
     * product's insights entry.
     */
    fun customerSegmentKey(channelId: String, productId: Long) =
        stringPreferencesKey("${shopCustomerInsightsKey(channelId, productId).name}_customer_segment")

    /**
     * The product-less overload below resolves to the summary key, whose name
     * "c1_cache_ShopCustomerInsights" is a prefix of every per-product name for the same channel.
     */
    fun shopCustomerInsightsKey(channelId: String, productId: Long) =
        stringPreferencesKey("${channelId}_cache_ShopCustomerInsights_$productId")

    /** The channel's customer insights, with no product: the summary's key. */
    fun shopCustomerInsightsKey(channelId: String) = shopCustomerInsightsSummaryKey(channelId)

    fun productPerformanceInsightKey(channelId: String, productId: Long) =
        stringPreferencesKey("${channelId}_cache_ProductPerformanceInsight_$productId")

    fun hourlyRevenueKey(channelId: String) =
        stringPreferencesKey("${channelId}_cache_HourlyRevenue")

    fun rankingsKey(channelId: String) =
        stringPreferencesKey("${channelId}_cache_Rankings")

    /**
     * The timeframe enters the name through its toString() text, so timeframes whose text differs
     * get separate entries. The real-time keys below follow the same pattern.
     */
    fun realTimeShopPerformanceKey(channelId: String, timeframe: RealTimeDataTimeframe) =
        stringPreferencesKey("${channelId}_cache_RealTimeShopPerformance}_$timeframe")

    fun realTimeViewByProductKey(channelId: String, timeframe: RealTimeDataTimeframe) =
        stringPreferencesKey("${channelId}_cache_RealTimeViewByProduct}_$timeframe")

    fun realTimeVisitorsKey(channelId: String, timeframe: RealTimeDataTimeframe) =
        stringPreferencesKey("${channelId}_cache_RealTimeVisitors}_$timeframe")

    fun realTimeVisitorsByEntrySourceKey(channelId: String, timeframe: RealTimeDataTimeframe) =
        stringPreferencesKey("${channelId}_cache_RealTimeVisitorsByEntrySource}_$timeframe")

    fun revenueKey(channelId: String) =
        stringPreferencesKey("${channelId}_cache_Revenue")

    fun shopCustomerInsightsSummaryKey(channelId: String) =
        stringPreferencesKey("${channelId}_cache_ShopCustomerInsights")

    fun shopMonthlyOrderPerformanceKey(channelId: String) =
        stringPreferencesKey("${channelId}_cache_ShopMonthlyOrderPerformance")

    /**
     * Unlike the report keys, this name has no "_cache_" segment.
     */
    fun dashboardListOrderingKey(channelId: String) =
        stringPreferencesKey("${channelId}_dashboard_list_ordering")
}

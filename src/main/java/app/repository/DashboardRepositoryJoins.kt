package app.repository

import account.data.MonthlyProductPerformanceRepository
import android.content.Context
import app.common2.LocalDateRange
import app.dashboard.api.DashboardApi
import com.linecorp.renvizo.core.database.model.MonthlyProductPerformanceEntity
import com.linecorp.renvizo.core.model.data.dashboard.trafficacquisition.RealTimeDataTimeframe
import com.linecorp.renvizo.core.network.model.dashboard.DashboardHourlyRevenueResponse
import com.linecorp.renvizo.core.network.model.dashboard.DashboardMonthlyOrderPerformanceResponse
import com.linecorp.renvizo.core.network.model.dashboard.DashboardRankingResponse
import com.linecorp.renvizo.core.network.model.dashboard.LivePerformanceResponse
import com.linecorp.renvizo.core.network.model.dashboard.MonthlyTrafficAcquisitionResponse
import com.linecorp.renvizo.core.network.model.dashboard.ProductPerformanceInsightCustomerSegmentResponse
import com.linecorp.renvizo.core.network.model.dashboard.ProductPerformanceInsightResponse
import com.linecorp.renvizo.core.network.model.dashboard.RealTimeShopPerformanceResponse
import com.linecorp.renvizo.core.network.model.dashboard.RealTimeTrafficByEntrySourceResponse
import com.linecorp.renvizo.core.network.model.dashboard.RealTimeViewByProductResponse
import com.linecorp.renvizo.core.network.model.dashboard.RealTimeVisitorsResponse
import com.linecorp.renvizo.core.network.model.dashboard.ShopCustomerInsightResponse
import com.linecorp.renvizo.core.network.model.dashboard.toNewCustomerInsight
import com.linecorp.renvizo.core.network.model.dashboard.toProductPerformance
import com.linecorp.renvizo.core.network.model.dashboard.toRealTimeShopPerformance
import com.linecorp.renvizo.core.network.model.dashboard.toRealTimeTrafficByEntrySource
import com.linecorp.renvizo.core.network.model.dashboard.toRealTimeViewByProduct
import com.linecorp.renvizo.core.network.model.dashboard.toRealTimeVisitors
import com.linecorp.renvizo.core.network.model.dashboard.toReturningCustomerInsight
import com.linecorp.renvizo.core.network.model.dashboard.toTrafficAcquisition
import dashboard.metrics.RealTimeViewByProductListing
import dashboard.metrics.RealTimeVisitorsByEntrySourceListing
import kotlinx.coroutines.flow.Flow
import org.joda.money.Money
import org.threeten.bp.YearMonth
import toggle.unleash.FeatureToggleSource

/*
 * The dashboard repository's calls (DashboardRepositoryImpl) under the names and forms it makes them:
 * its two stores, the refresh loop, the API's real-time calls and the mappers of each response.
 */

val Context.dashboardDataStore get() = getDashboardDataStore()
val Context.dashboardCacheDataStore get() = getDashboardCacheDataStore()

/** The refresh loop with messages that don't name the failure. */
fun <T> Flow<T>.repeatEvery(
    milliseconds: Long,
    failedMessage: () -> String,
    completionMessage: () -> String,
): Flow<T> = repeatEvery(interval = milliseconds, prefixMsg = { failedMessage() }, completionMessage = { completionMessage() })

/** A toggle is on unless the toggle service says otherwise. */
fun FeatureToggleSource.isEnabled(feature: com.linecorp.renvizo.unleash.model.ToggleableFeature) = enabledStatusOf(feature)

fun MonthlyProductPerformanceRepository.pagingSource(channelId: String, yearMonth: YearMonth) = getPerformanceListings(channelId, yearMonth)

suspend fun DashboardApi.getRealTimeShopPerformance(channelId: String, refreshType: RealTimeDataTimeframe) =
    getRealTimeShopPerformance(channelId, timeframe = refreshType)
suspend fun DashboardApi.getRealTimeVisitors(channelId: String, refreshType: RealTimeDataTimeframe) =
    getRealTimeVisitors(channelId, timeframe = refreshType)
suspend fun DashboardApi.getRealTimeViewByProduct(channelId: String, refreshType: RealTimeDataTimeframe) =
    getRealTimeViewByProduct(channelId, timeframe = refreshType)
suspend fun DashboardApi.getRealTimeVisitorsByEntrySource(channelId: String, refreshType: RealTimeDataTimeframe) =
    getRealTimeVisitorsByEntrySource(channelId, timeframe = refreshType)

val MonthlyTrafficAcquisitionResponse.items get() = data

fun MonthlyTrafficAcquisitionResponse.Item.toDomain() = toTrafficAcquisition()
fun RealTimeVisitorsResponse.toDomain(timeframe: RealTimeDataTimeframe) = toRealTimeVisitors(timeframe)
fun RealTimeShopPerformanceResponse.toDomain(timeframe: RealTimeDataTimeframe) = toRealTimeShopPerformance(timeframe)
fun DashboardRankingResponse.toDomain() = data.toDomainModel()
fun DashboardHourlyRevenueResponse.Data.toDomain() = toDomainModel()
fun DashboardMonthlyOrderPerformanceResponse.toDomain() = toDomainModel()
fun LivePerformanceResponse.toDomain(timeRange: LocalDateRange) = toDomainModel(timeRange)
fun ShopCustomerInsightResponse.toDomain(timeRange: LocalDateRange) = data.toReturningCustomerInsight(timeRange)
fun MonthlyProductPerformanceEntity.toDomain() = toDomainModel()

/** Entries whose source the app doesn't know are left out; each entry holds its share of the rest's visitors. */
fun RealTimeTrafficByEntrySourceResponse.toDomain() = RealTimeVisitorsByEntrySourceListing(
    list = data.datasets.mapNotNull { it.toRealTimeTrafficByEntrySource() },
    timeFetched = data.timeFetched,
).withVisitorsRatios()

fun RealTimeViewByProductResponse.toDomain() = RealTimeViewByProductListing(
    list = data.datasets.map { it.toRealTimeViewByProduct() },
    timeFetched = data.timeFetched,
)

/** A product's customers by segment, over the days of the segments' period. */
fun ProductPerformanceInsightCustomerSegmentResponse.toDomain() = data.dataset.toNewCustomerInsight(
    LocalDateRange(data.timeStarted.toLocalDate(), data.timeEnded.toLocalDate()),
)

/** The product's insight with its name, image and prices as the stored performance row has them. */
fun ProductPerformanceInsightResponse.Data?.toDomain(performance: MonthlyProductPerformanceEntity?, productId: Long) =
    toProductPerformance(
        id = productId,
        name = performance?.name.orEmpty(),
        imageUrl = performance?.imageUrl.orEmpty(),
        minPrice = performance?.minPrice ?: Money.parse("THB 0"),
        maxPrice = performance?.maxPrice ?: Money.parse("THB 0"),
        instantDiscount = performance?.instantDiscount,
    )

/** A report by its name (case aside), as the dashboard's decompiled ordering step looks the saved names up. */
fun app.insights.ReportType.Finder.find(name: String) = fromName(name)

/** A feature's state ([default] when unknown), as the dashboard's decompiled ordering step checks a card's feature. */
fun toggle.unleash.FeatureToggleSource.check(feature: com.linecorp.renvizo.unleash.model.ToggleableFeature, default: Boolean) =
    enabledStatusOf(feature, default)

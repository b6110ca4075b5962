package app.repository

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import app.common2.LocalDateRange
import app.insights.ProductPerformanceInsight
import app.insights.RecentMonthDates
import app.insights.ReportType
import app.insights.ShopCustomerInsightsChartData
import app.logging.Logger
import dashboard.metrics.RealTimeVisitorsByEntrySourceListing
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.database.model.MonthlyProductPerformanceEntity
import com.linecorp.renvizo.core.network.model.dashboard.ProductPerformanceInsightCustomerSegmentResponse
import com.linecorp.renvizo.core.network.model.dashboard.ProductPerformanceInsightResponse
import com.linecorp.renvizo.core.network.model.dashboard.RealTimeTrafficByEntrySourceResponse
import com.linecorp.renvizo.core.network.model.dashboard.toNewCustomerInsight
import com.linecorp.renvizo.core.network.model.dashboard.toProductPerformance
import com.linecorp.renvizo.core.network.model.dashboard.toRealTimeTrafficByEntrySource
import com.linecorp.renvizo.unleash.model.ToggleableFeature
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.joda.money.Money

/**
 * Dashboard repository that keeps serialized report responses in a preferences cache.
 */
class DashboardRepositoryImpl(
    private val json: Json,
) {
    /**
     * Removes every cached entry whose key starts with the scope's cache prefix.
     */
    class PurgeCachedDataAction(private val scope: String?) {
        suspend operator fun invoke(self: MutablePreferences) {
            // A null scope gives the prefix "_cache_", so only keys starting with "_cache_" are
            // removed, not those of every scope.
            val prefix = "${scope ?: ""}_cache_"
            // The matching keys are collected into a list first, so removing them does not change
            // the collection being filtered.
            val keys = self.asMap().keys.filter { it.name.startsWith(prefix) }
            for (key in keys) {
                self.remove(key)
                Logger.log("⚠️ Dashboard cacheDataStore: Removed ${key.name}")
            }
        }
    }

    /**
     * The throwable is ignored and the message is always the same.
     */
    object RealTimeViewByProductCompletionMessage : (Throwable) -> String {
        override fun invoke(e: Throwable) =
            "✅ Flow of Real-time view by product is completed."
    }

    /**
     * The message does not include details of the throwable.
     */
    object RealTimeViewByProductErrorMessage : (Throwable) -> String {
        override fun invoke(it: Throwable) =
            "⚠️ An error occurred while getting Real-time view by product."
    }

    /**
     * Stores the serialized product performance insight response under the given key.
     */
    class StoreProductPerformanceInsightAction(
        private val key: Preferences.Key<String>,
        private val repository: DashboardRepositoryImpl,
        private val response: ProductPerformanceInsightResponse,
    ) {
        /**
         * Writing under an existing key replaces the previous serialized response.
         */
        suspend operator fun invoke(self: MutablePreferences) {
            self[key] = repository.json.encodeToString(ProductPerformanceInsightResponse.serializer(), response)
        }
    }

    /**
     * Returns a new set on each call; none of these types also appear in DefaultMetricsSupplier.
     */
    object PromotionMetricsSupplier : () -> Set<ReportType> {
        override fun invoke() = setOf(
            ReportType.TopWelmeTiaPromotions,
            ReportType.TopCoupons,
            ReportType.ChatOrStorefrontConversionRate,
            ReportType.PromotionRatioPerMonth,
        )
    }

    object DefaultMetricsSupplier : () -> Set<ReportType> {
        override fun invoke() = setOf(
            ReportType.TotalAccumulativeSalesPerMonth,
            ReportType.TopSellingProducts,
            ReportType.TopLiveSessions,
            ReportType.DailyTotalSales,
            ReportType.DailyTopSellingProducts,
            ReportType.DailyTopPaymentMethods,
            ReportType.DailyTopShippingMethods,
            ReportType.NewOrReturningCustomerRatio,
            ReportType.TotalSalesPerMonth,
            ReportType.MonthlyAverageOrderPerCustomer,
            ReportType.MonthlyAverageOrderVolume,
            ReportType.MonthlyTrafficAcquisition,
            ReportType.RealTimeVisitorsByEntrySource,
            ReportType.RealTimeViewByProduct,
            ReportType.RealTimeVisitors,
            ReportType.RealTimeShopPerformance,
        )
    }

    class PurgeOldMonthlyTrafficCacheAction(
        private val scope: String,
    ) {
        operator fun invoke(self: MutablePreferences) {
            // Only the keys of the recent months are kept; older monthly traffic entries are removed.
            val allowedKeys = RecentMonthDates.createDates().map { monthYear ->
                DashboardCacheKeys.monthlyTrafficAcquisitionKey(scope, monthYear).name
            }.toSet()
            // Only keys with this prefix are candidates; other cache entries of the scope are
            // never touched here.
            val prefix = "${scope}_cache_MonthlyTrafficAcquisition_"
            // A monthly key survives only if its full name equals one built from RecentMonthDates,
            // so a key whose name format differs from DashboardCacheKeys is dropped.
            val removableKeys = self.asMap().keys.filter { it.name.startsWith(prefix) && it.name !in allowedKeys }
            for (key in removableKeys) self.remove(key)
        }
    }

    object RealTimeVisitorsParseErrorMessage : (SerializationException) -> String {
        override fun invoke(e: SerializationException) =
            "⚠️ Failed to parse cached Real-time visitors by entry source from local data store."
    }

    class RealTimeVisitorsByEntrySourceMapper(private val scope: DashboardRepositoryImpl) {
        operator fun invoke(dataId: String): RealTimeVisitorsByEntrySourceListing {
            // Malformed cached JSON throws here instead of returning a default; the parse-error
            // message types take a SerializationException for this case.
            val cached = scope.json.decodeFromString<RealTimeTrafficByEntrySourceResponse>(dataId)
            // Entries that toRealTimeTrafficByEntrySource maps to null are dropped, so the listing
            // can hold fewer items than the cached datasets.
            return RealTimeVisitorsByEntrySourceListing(
                listingDate = cached.data.timeFetched,
                items = cached.data.datasets.mapNotNull(RealTimeTrafficByEntrySourceResponse.Entry::toRealTimeTrafficByEntrySource),
            )
        }
    }

    class CustomerSegmentParseErrorMessage(
        private val productId: Long
    ) : (SerializationException) -> String {
        override fun invoke(e: SerializationException) =
            "⚠️ Failed to parse cached Product Perf Insight - Customer (id=$productId) Data from local data store."
    }

    class CustomerSegmentMapper(private val scope: DashboardRepositoryImpl) {
        operator fun invoke(dataId: String): ShopCustomerInsightsChartData {
            val cached = scope.json.decodeFromString<ProductPerformanceInsightCustomerSegmentResponse>(
                string = dataId
            )
            // Only the dates of timeStarted and timeEnded are kept, so the time of day is lost in
            // the range.
            return cached.data.dataset.toNewCustomerInsight(
                dateRange = LocalDateRange(
                    startDate = cached.data.timeStarted.toLocalDate(),
                    endDate = cached.data.timeEnded.toLocalDate(),
                )
            )
        }
    }

    class ProductPerformanceInsightMapper(
        private val productId: Long
    ) {
        operator fun invoke(
            remote: Result<ProductPerformanceInsightResponse.Data>,
            local: MonthlyProductPerformanceEntity,
        ): Result<ProductPerformanceInsight> {
            // Loading is passed through unchanged; only Success and Error are rebuilt with the
            // local product details.
            return when (remote) {
                is Result.Success -> {
                    // The product id passed in becomes pageId, while name, thumbnail, prices and
                    // discount flag always come from the local entity, not the response.
                    return Result.Success(
                        remote.data.toProductPerformance(
                            pageId = productId,
                            name = local.name,
                            thumb = local.imageUrl,
                            minPrice = local.minPrice,
                            maxPrice = local.maxPrice,
                            hasDisc = local.instantDiscount
                        )
                    )
                }
                // On failure the locally stored product details are returned with placeholder metrics.
                is Result.Error -> Result.Error(
                    remote.throwable,
                    data = ProductPerformanceInsight(
                        productId,
                        local.name,
                        local.imageUrl,
                        local.minPrice,
                        local.maxPrice,
                        local.instantDiscount,
                        -1L,
                        Money.parse("THB 0"),
                        -1L,
                        Money.parse("THB 0"),
                    )
                )
                is Result.Loading -> remote
            }
        }
    }

    /**
     * Any data that reaches this check counts as available.
     */
    class ProductInsightDataAvailable {
        suspend operator fun invoke(
            data: ProductPerformanceInsightResponse.Data,
        ): Boolean = true
    }

    class ProductInsightFailureLogger(
        private val productId: Long
    ) : (Throwable) -> Unit {
        /**
         * The product id is put into the message so failures for different products can be told
         * apart.
         */
        override fun invoke(it: Throwable) {
            Logger.logFailure(it, "⚠️ Failed to fetch the Insight of a Product (id=$productId)")
        }
    }

    /**
     * Feature toggles that control the visibility of individual report types.
     */
    object MetricToggleMap : () -> Map<ReportType, ToggleableFeature> {
        /**
         * Report types absent from this map, such as DailyTotalSales, have no toggle listed here.
         */
        override fun invoke() = mapOf(
            ReportType.TopSellingProducts to ToggleableFeature.DashboardProductPerformance,
            ReportType.TopLiveSessions to ToggleableFeature.LiveCommerce,
            ReportType.MonthlyTrafficAcquisition to ToggleableFeature.DashboardSalesByEntrySource,
            ReportType.RealTimeVisitorsByEntrySource to ToggleableFeature.DashboardRealTimeVisitorsByEntrySource,
            ReportType.RealTimeViewByProduct to ToggleableFeature.DashboardRealTimeViewsByProduct,
            ReportType.RealTimeVisitors to ToggleableFeature.DashboardRealTimeVisitor,
            ReportType.RealTimeShopPerformance to ToggleableFeature.DashboardRealTimeShopPerformance,
        )
    }
}

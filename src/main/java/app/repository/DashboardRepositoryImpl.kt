/*
 * Serves every dashboard report to the UI as a Flow of Result, and most reports follow one
 * pattern. networkBoundResource reads a JSON string cached in dashboardDataStore, fetches the same
 * report from DashboardApi, and writes the encoded response back under the same key. Cache keys
 * come from DashboardCacheKeys and combine the channel id with, depending on the report, a month,
 * a product or a timeframe. The real-time reports wrap their flow in repeatEvery to poll at a
 * caller-given interval, while monthly product performance is paged from the database that a
 * remote mediator fills. The report ordering is stored as comma-joined enum names in
 * dashboardCacheDataStore and filtered on read by hidden sets and feature toggles.
 */
package app.repository

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import app.common2.LocalDateRange
import app.insights.ProductPerformanceInsight
import app.insights.RecentMonthDates
import app.insights.ReportType
import app.insights.ShopCustomerInsightsChartData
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
import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import app.data.cacheFlow
import app.network.result.NetworkResult
import app.ratelimit.networkBoundResource
import app.thread.semantics.Logger
import com.linecorp.renvizo.core.common.SortingOrder
import com.linecorp.renvizo.core.common.result.map
import com.linecorp.renvizo.core.database.MyShopDatabase
import com.linecorp.renvizo.core.model.data.dashboard.MonthlyProductPerformance
import com.linecorp.renvizo.core.model.data.dashboard.trafficacquisition.MonthlyTrafficAcquisitionSortingAttribute
import com.linecorp.renvizo.core.model.data.dashboard.trafficacquisition.RealTimeDataTimeframe
import com.linecorp.renvizo.core.network.model.ErrorResponse
import com.linecorp.renvizo.core.network.model.dashboard.DashboardHourlyRevenueResponse
import com.linecorp.renvizo.core.network.model.dashboard.DashboardMonthlyOrderPerformanceResponse
import com.linecorp.renvizo.core.network.model.dashboard.DashboardRankingResponse
import com.linecorp.renvizo.core.network.model.dashboard.LivePerformanceResponse
import com.linecorp.renvizo.core.network.model.dashboard.MonthlyTrafficAcquisitionResponse
import com.linecorp.renvizo.core.network.model.dashboard.RealTimeShopPerformanceResponse
import com.linecorp.renvizo.core.network.model.dashboard.RealTimeViewByProductResponse
import com.linecorp.renvizo.core.network.model.dashboard.RealTimeVisitorsResponse
import com.linecorp.renvizo.core.network.model.dashboard.ShopCustomerInsightResponse
import dashboard.HourlyRevenue
import dashboard.LivePerformance
import app.insights.MonthlyOrderPerformanceChartData
import app.insights.Rankings
import dashboard.recentMonths
import daterange.dateRangeOf
import toggle.unleash.FeatureToggleSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.serialization.builtins.ListSerializer
import app.inventory.MonthlyProductPerformanceRemoteMediator
import dashboard.metrics.RealTimeShopPerformance
import dashboard.metrics.RealTimeViewByProductListing
import dashboard.metrics.RealTimeVisitorsInfo
import dashboard.metrics.TrafficAcquisitionEntry
import app.dashboard.api.DashboardApi
import java.io.IOException
import org.threeten.bp.LocalDateTime
import org.threeten.bp.YearMonth
import org.threeten.bp.ZoneId

/**
 * Dashboard repository that keeps serialized report responses in a preferences cache.
 * Responses are cached as JSON strings in dashboardDataStore under per-channel keys, the user's report
 * ordering is stored in dashboardCacheDataStore, and monthly product performance is paged from the database.
 */
class DashboardRepositoryImpl(
    private val context: Context,
    internal val json: Json,
    private val database: MyShopDatabase,
    private val service: DashboardApi,
    internal val featureToggle: FeatureToggleSource,
) : DashboardDataSource {

    /**
     * Holds lazily built report-type sets and maps. Each lazy value is computed on its first read,
     * and the same instance is returned on every later read.
     */
    companion object {
        /** The repository's Json, in the static form that its decompiled cache lambdas call. */
        internal fun getJson(repository: DashboardRepositoryImpl): Json = repository.json

        /** The cards the dashboard can list, and the features that unlock some of them, as the decompiled ordering step reads them. */
        internal val hiddenCards: Set<ReportType> by lazy(DefaultMetricsSupplier)
        /**
         * lazy takes MetricToggleMap itself as the initializer because that object is a function
         * returning the map. With the default lazy mode, the value is built once even when several
         * threads read it first.
         */
        internal val featureToggles: Map<ReportType, ToggleableFeature> by lazy(MetricToggleMap)

        /**
         * Groups the four voucher and coin report types. The ordering logic below filters by
         * PRODUCT_INSIGHT_HIDDEN_KEYS and PROMOTION_LIST_KEYS_TOGGLES, not by this set.
         */
        private val PROMOTION_LIST_KEYS by lazy {
            setOf(
                ReportType.NUMBER_OF_VOUCHER_CLAIMED,
                ReportType.NUMBER_OF_VOUCHER_USED,
                ReportType.NUMBER_OF_COINS_EARNED,
                ReportType.NUMBER_OF_COINS_USED,
            )
        }
        /**
         * Report types in this set are removed from every ordering that getDashboardListOrdering
         * emits, whatever the saved ordering or the feature toggles say.
         */
        private val PRODUCT_INSIGHT_HIDDEN_KEYS by lazy {
            setOf(
                ReportType.NUMBER_OF_PRODUCT_VIEWS,
                ReportType.NUMBER_OF_CART_ADDS,
                ReportType.NUMBER_OF_PRODUCT_SALES,
                ReportType.NUMBER_OF_ITEMS_CANCELED,
            )
        }
        /**
         * Gates report types behind a feature. A type listed here is shown only while
         * featureToggle reports its feature enabled, and a type missing from the map is never
         * filtered by this check. Only NUMBER_OF_VOUCHER_CLAIMED is gated this way.
         */
        private val PROMOTION_LIST_KEYS_TOGGLES by lazy {
            mapOf(
                ReportType.NUMBER_OF_VOUCHER_CLAIMED to ToggleableFeature.NUMBER_OF_VOUCHER_CLAIMED,
            )
        }
    }

    /**
     * Streams the customer-segment chart of one product, with the response cached per channel and
     * product id.
     */
    override fun getProductPerformance(
        channelId: String,
        productId: Long,
    ): Flow<Result<ShopCustomerInsightsChartData>> {
        val dataStoreKey = DashboardCacheKeys.customerSegmentKey(channelId, productId)
        // This pipeline is shared by the cached reports. query decodes the string stored under
        // dataStoreKey, fetch asks the server, and saveFetchResult encodes the whole server
        // response under the very same key. The encoder and the decoder must therefore keep using
        // the same serializer. A decode failure is handed to onParseError. shouldFetch answers
        // true for every call, so the predicate never skips the network.
        return networkBoundResource(
            query = {
                context.dashboardDataStore.cacheFlow(
                    key = dataStoreKey,
                    onParseError = { error ->
                        Logger.e(error, "🛑 Failed to parse customer segment of product $productId!")
                    },
                    mapper = { cached ->
                        json.decodeFromString(ProductPerformanceInsightCustomerSegmentResponse.serializer(), cached)
                            .toDomain()
                    },
                )
            },
            fetch = {
                service.getProductPerformanceInsightCustomerSegments(
                    channelId,
                    productId,
                )
            },
            saveFetchResult = { serverRes, _ ->
                context.dashboardDataStore.edit { preferences ->
                    preferences[dataStoreKey] =
                        json.encodeToString(ProductPerformanceInsightCustomerSegmentResponse.serializer(), serverRes)
                }
            },
            onFetchFailed = { error ->
                Logger.e(error, "🛑 Failed to fetch customer segment of product $productId!")
            },
            shouldFetch = { true },
        )
    }

    /**
     * Streams one month's traffic-acquisition items, sorted as requested. The cache key holds only
     * the channel and the month. Calls that differ only in sort field or order therefore read and
     * overwrite one shared entry, and the query sees whichever save came last.
     */
    override fun getMonthlyTrafficAcquisitions(
        channelId: String,
        yearMonth: YearMonth,
        editableFeatureField: MonthlyTrafficAcquisitionSortingAttribute?,
        monthlySortingOrder: SortingOrder?,
    ): Flow<Result<List<TrafficAcquisitionEntry>>> {
        val dataStoreKey = DashboardCacheKeys.monthlyTrafficAcquisitionKey(channelId, yearMonth)
        val itemsSerializer = ListSerializer(MonthlyTrafficAcquisitionResponse.Item.serializer())
        // The service receives the sort order as the lower-cased value of the SortingOrder, or
        // null when no order is given.
        val sortValue = monthlySortingOrder?.value?.lowercase()

        // Only yearMonth.monthValue, a number from 1 to 12, goes to the service. The year takes
        // part only in the cache key, so the same month of two different years sends the same
        // month argument.
        return networkBoundResource(
            query = {
                context.dashboardDataStore.cacheFlow(
                    key = dataStoreKey,
                    onParseError = { error ->
                        Logger.e(error, "🛑 Failed to parse monthly traffic acquisition!")
                    },
                    mapper = { cached ->
                        json.decodeFromString(itemsSerializer, cached).mapNotNull { it.toDomain() }
                    },
                )
            },
            fetch = {
                when (val serverCall = service.getMonthlyTrafficAcquisition(
                    channelId,
                    yearMonth.monthValue,
                    editableFeatureField,
                    sortValue,
                )) {
                    is NetworkResult.Error.ApiError -> {
                        // A 400 response whose string error body carries code "-1003" is turned
                        // into an empty item list, which is then saved and read back as a month
                        // with no entries. Any other API error is rethrown, including a 400 with
                        // another code or a body that is not a StringResponse.
                        if (serverCall.httpCode != 400 ||
                            (serverCall.errorBody as? ErrorResponse.StringResponse)?.errorCode != "-1003"
                        ) {
                            // Throwing here hands the failure to networkBoundResource, which also
                            // received onFetchFailed for logging, and nothing is saved for this
                            // call.
                            throw serverCall.throwable
                        }
                        // Do nothing, return empty result
                        MonthlyTrafficAcquisitionResponse(emptyList())
                    }
                    is NetworkResult.Error -> {
                        // Every other error result is rethrown as its throwable. This branch must
                        // stay after the ApiError branch, because when stops at the first check
                        // that matches.
                        throw serverCall.throwable
                    }
                    is NetworkResult.Success -> {
                        // A successful response passes on unchanged, and its items are what
                        // saveFetchResult stores.
                        serverCall.data
                    }
                }
            },
            saveFetchResult = { serverRes, _ ->
                context.dashboardDataStore.edit { preferences ->
                    preferences[dataStoreKey] = json.encodeToString(itemsSerializer, serverRes.items)
                }
            },
            onFetchFailed = { error ->
                Logger.e(error, "🛑 Failed to fetch monthly traffic acquisition of $channelId for $yearMonth!")
            },
            shouldFetch = { true },
        )
    }

    /**
     * Emits the visible report order for a channel, and emits again whenever
     * dashboardCacheDataStore changes.
     */
    override fun getDashboardListOrdering(channelId: String): Flow<Result<List<ReportType>>> {
        val data = context.dashboardCacheDataStore.data
        // Parses the comma-joined enum names written by updateDashboardListOrdering. Names with no
        // matching ReportType are dropped and duplicates stay. If nothing is saved, every entry is
        // used in declaration order. For example, "TopCoupons,Gone,TopSellingProducts" yields
        // TopCoupons then TopSellingProducts before the filter below.
        return data.map { preferences ->
            val savedOrdering = preferences[DashboardCacheKeys.dashboardListOrderingKey(channelId)]
                ?.split(",")
                ?.mapNotNull { name -> ReportType.entries.firstOrNull { it.name == name } }
                ?: ReportType.entries
            // A type stays only if it is not in PRODUCT_INSIGHT_HIDDEN_KEYS and, when
            // PROMOTION_LIST_KEYS_TOGGLES gates it, its feature is enabled. For ungated types the
            // lookup gives null, and null != false keeps them. Toggles are checked only when
            // preferences emit, so a toggle change alone triggers no new emission.
            val visibleOrdering = savedOrdering.filter { reportType ->
                reportType !in PRODUCT_INSIGHT_HIDDEN_KEYS &&
                    PROMOTION_LIST_KEYS_TOGGLES[reportType]?.let { feature -> featureToggle.isEnabled(feature) } != false
            }
            // Every emission is a Success. Read errors of the data flow itself are not turned into
            // Result.Error here.
            Result.Success(visibleOrdering)
        }
    }

    /**
     * DataStore's edit applies the purge as one atomic transaction on dashboardDataStore and
     * suspends until it is written. A write failure surfaces as an exception from this call.
     */
    override suspend fun refreshDashboard(channelId: String) {
        // Removes every cached response under the channel's cache prefix. The ordering lives in
        // dashboardCacheDataStore and the paged rows live in the database, so neither is touched
        // here.
        context.dashboardDataStore.edit { PurgeCachedDataAction(channelId)(it) }
    }

    override fun getRealTimeVisitors(
        channelId: String,
        refreshInterval: Long,
        timeframe: RealTimeDataTimeframe,
    ): Flow<Result<RealTimeVisitorsInfo>> {
        val dataStoreKey = DashboardCacheKeys.realTimeVisitorsKey(channelId, timeframe)
        val realTimeVisitorsFlow = networkBoundResource(
            query = {
                context.dashboardDataStore.cacheFlow(
                    key = dataStoreKey,
                    onParseError = { error ->
                        Logger.e(error, "🛑 Failed to parse real time visitors!")
                    },
                    mapper = { cached ->
                        json.decodeFromString(RealTimeVisitorsResponse.serializer(), cached).toDomain(timeframe)
                    },
                )
            },
            fetch = {
                service.getRealTimeVisitors(
                    channelId,
                    refreshType = timeframe
                )
            },
            saveFetchResult = { serverRes, _ ->
                context.dashboardDataStore.edit { preferences ->
                    preferences[dataStoreKey] = json.encodeToString(RealTimeVisitorsResponse.serializer(), serverRes)
                }
            },
            onFetchFailed = { error ->
                Logger.e(error, "🛑 Failed to fetch real time visitors!")
            },
            shouldFetch = { true },
        )
        // The network-bound flow is handed to repeatEvery, with refreshInterval as the period in
        // milliseconds and lambdas that supply the log text for a failed round and for the end of
        // polling.
        return realTimeVisitorsFlow
            .repeatEvery(
                milliseconds = refreshInterval,
                failedMessage = { "🛑 Failed to refresh real time visitors!" },
                completionMessage = { "Stopped refreshing real time visitors" },
            )
    }

    /**
     * Uses the same cached and polled pattern as getRealTimeVisitors, here for visitor counts
     * split by entry source, with one cache entry per channel and timeframe.
     */
    override fun getRealTimeVisitorsByEntrySource(
        channelId: String,
        refreshInterval: Long,
        timeframe: RealTimeDataTimeframe,
    ): Flow<Result<RealTimeVisitorsByEntrySourceListing>> {
        val dataStoreKey =
            DashboardCacheKeys.realTimeVisitorsByEntrySourceKey(channelId, timeframe)

        val realTimeVisitorsFlow = networkBoundResource(
            query = {
                context.dashboardDataStore.cacheFlow(
                    key = dataStoreKey,
                    onParseError = { error ->
                        Logger.e(error, "🛑 Failed to parse real time visitors by entry source!")
                    },
                    mapper = { cached ->
                        json.decodeFromString(RealTimeTrafficByEntrySourceResponse.serializer(), cached).toDomain()
                    },
                )
            },
            fetch = {
                service.getRealTimeVisitorsByEntrySource(
                    channelId,
                    refreshType = timeframe
                )
            },
            saveFetchResult = { serverRes, _ ->
                context.dashboardDataStore.edit { preferences ->
                    preferences[dataStoreKey] =
                        json.encodeToString(RealTimeTrafficByEntrySourceResponse.serializer(), serverRes)
                }
            },
            onFetchFailed = { error ->
                Logger.e(error, "🛑 Failed to fetch real time visitors by entry source!")
            },
            shouldFetch = { true },
        )
        return realTimeVisitorsFlow.repeatEvery(
            milliseconds = refreshInterval,
            failedMessage = { "🛑 Failed to refresh real time visitors by entry source!" },
            completionMessage = { "Stopped refreshing real time visitors by entry source" },
        )
    }

    /**
     * Streams the channel's ranking summary. It is cached under one key per channel with no date
     * part, so each fetch replaces the previous ranking.
     */
    override fun getShopSummary(channelId: String): Flow<Result<Rankings>> {
        val dataStoreKey = DashboardCacheKeys.rankingsKey(channelId)
        return networkBoundResource(
            query = {
                context.dashboardDataStore.cacheFlow(
                    key = dataStoreKey,
                    onParseError = { error ->
                        Logger.e(error, "🛑 Failed to parse rankings!")
                    },
                    mapper = { cached ->
                        json.decodeFromString(DashboardRankingResponse.serializer(), cached).toDomain()
                    },
                )
            },
            fetch = {
                service.getDashboardRanking(channelId)
            },
            saveFetchResult = { serverRes, _ ->
                context.dashboardDataStore.edit { preferences ->
                    preferences[dataStoreKey] = json.encodeToString(DashboardRankingResponse.serializer(), serverRes)
                }
            },
            onFetchFailed = { error ->
                Logger.e(error, "🛑 Failed to fetch rankings!")
            },
            shouldFetch = { true },
        )
    }

    /**
     * Streams one product's insight for a month by joining the cached server insight with the
     * product's performance row observed from the database.
     */
    override fun getMonthlyCustomerInsights(
        channelId: String,
        yearMonth: YearMonth,
        productId: Long,
    ): Flow<Result<ProductPerformanceInsight>> {
        // The cache key holds the channel and the product but not yearMonth, so every month of the
        // same product shares one cached insight. yearMonth only selects which database row is
        // observed.
        val dataStoreKey = DashboardCacheKeys.productPerformanceInsightKey(channelId, productId)
        val productsFromDatabase =
            database.productDao().observePerformance(channelId, yearMonth, productId)
        val networkBoundFlow = networkBoundResource(
            query = {
                context.dashboardDataStore.cacheFlow(
                    key = dataStoreKey,
                    onParseError = { error ->
                        Logger.e(error, "🛑 Failed to parse product performance insight of product $productId!")
                    },
                    mapper = { cached ->
                        json.decodeFromString(ProductPerformanceInsightResponse.serializer(), cached).data
                    },
                )
            },
            fetch = {
                service.getProductPerformanceInsight(channelId, productId)
            },
            saveFetchResult = { serverRes, _ ->
                context.dashboardDataStore.edit { preferences ->
                    preferences[dataStoreKey] =
                        json.encodeToString(ProductPerformanceInsightResponse.serializer(), serverRes)
                }
            },
            onFetchFailed = { error ->
                Logger.e(error, "🛑 Failed to fetch product performance insight of product $productId!")
            },
            shouldFetch = { true },
        )
        return combine(networkBoundFlow, productsFromDatabase) { insight, performance ->
            insight.map { data -> data.toDomain(performance, productId) }
        }
    }

    /**
     * Pages monthly product performance out of the database while
     * MonthlyProductPerformanceRemoteMediator loads pages from the API into it. The sort field and
     * order reach only the mediator, and the paging source reads by channel and month alone.
     */
    @OptIn(ExperimentalPagingApi::class)
    override fun getMonthlyProductPerformance(
        channelId: String,
        yearMonth: YearMonth,
        sortBy: MonthlyProductPerformance.SortingAttribute?,
        sortingOrder: SortingOrder?,
        perPage: Int,
    ): Flow<PagingData<MonthlyProductPerformance>> {
        // initialLoadSize is set to perPage so the first load asks for one page, instead of the
        // Paging library's default of three times the page size.
        return Pager(
            PagingConfig(pageSize = perPage, initialLoadSize = perPage),
            remoteMediator = MonthlyProductPerformanceRemoteMediator(
                database = database,
                dashboardService = service,
                channelId = channelId,
                yearMonth = yearMonth,
                sortingAttribute = sortBy,
                sortingOrder = sortingOrder,
            )
        ) {
            // A new paging source is created for each generation, as Pager requires, because an
            // invalidated PagingSource cannot be loaded again.
            database.productDao().pagingSource(channelId, yearMonth)
        }.flow.map {
            // The outer map is Flow.map over each emitted PagingData. The inner one is
            // PagingData.map, which converts each database entity to the domain model as pages
            // arrive.
            it.map { monthlyProductPerformance ->
                monthlyProductPerformance.toDomain()
            }
        }
    }

    /**
     * Streams live performance for a time window. Only the dates of startTime and endTime form
     * targetDateRange for the mapper, so times of day are dropped there, while the fetch sends the
     * full times. The key holds just the channel, so every window shares one entry and each save
     * replaces it.
     */
    override fun getRevenue(
        channelId: String,
        startTime: LocalDateTime,
        endTime: LocalDateTime
    ): Flow<Result<LivePerformance>> {
        val dataStoreKey = DashboardCacheKeys.livePerformanceKey(channelId)
        val startInLocal = startTime.toLocalDate()
        val endInLocal = endTime.toLocalDate()
        val targetDateRange = dateRangeOf(startInLocal, endInLocal)
        // fetch attaches the device's current default time zone to both times. The same
        // LocalDateTime sent from devices in different zones therefore names different instants.
        val revenueFlow = networkBoundResource(
            query = {
                context.dashboardDataStore.cacheFlow(
                    key = dataStoreKey,
                    onParseError = { error ->
                        Logger.e(error, "🛑 Failed to parse live performance!")
                    },
                    mapper = { cached ->
                        json.decodeFromString(LivePerformanceResponse.serializer(), cached).toDomain(targetDateRange)
                    },
                )
            },
            fetch = {
                val increasedRevCalculated = ZoneId.systemDefault()
                service.getLivePerformance(
                    channelId,
                    startTime.atZone(increasedRevCalculated),
                    endTime.atZone(increasedRevCalculated)
                )
            },
            saveFetchResult = { serverRes, _ ->
                context.dashboardDataStore.edit { preferences ->
                    preferences[dataStoreKey] = json.encodeToString(LivePerformanceResponse.serializer(), serverRes)
                }
            },
            onFetchFailed = { error ->
                Logger.e(error, "🛑 Failed to fetch live performance!")
            },
            shouldFetch = { true },
        )
        return revenueFlow
    }

    /**
     * Streams the channel's hourly revenue. fetch keeps only the data part of the response, so
     * that part, not the whole response, is encoded, cached and decoded again with the Data
     * serializer.
     */
    override fun getVisitorSummary(channelId: String): Flow<Result<HourlyRevenue>> {
        val dataStoreKey = DashboardCacheKeys.hourlyRevenueKey(channelId)
        return networkBoundResource(
            query = {
                context.dashboardDataStore.cacheFlow(
                    key = dataStoreKey,
                    onParseError = { error ->
                        Logger.e(error, "🛑 Failed to parse hourly revenue!")
                    },
                    mapper = { cached ->
                        json.decodeFromString(DashboardHourlyRevenueResponse.Data.serializer(), cached).toDomain()
                    },
                )
            },
            fetch = {
                service.getDashboardHourlyRevenue(channelId).data
            },
            saveFetchResult = { serverRes, _ ->
                context.dashboardDataStore.edit { preferences ->
                    preferences[dataStoreKey] =
                        json.encodeToString(DashboardHourlyRevenueResponse.Data.serializer(), serverRes)
                }
            },
            onFetchFailed = { error ->
                Logger.e(error, "🛑 Failed to fetch hourly revenue!")
            },
            shouldFetch = { true },
        )
    }

    /**
     * Polls real-time view counts by product, cached per channel and timeframe like the other
     * real-time reports.
     */
    override fun getRealTimeViewByProduct(
        channelId: String,
        refreshInterval: Long,
        timeframe: RealTimeDataTimeframe,
    ): Flow<Result<RealTimeViewByProductListing>> {
        val dataStoreKey =
            DashboardCacheKeys.realTimeViewByProductKey(channelId, timeframe)

        val realTimeViewByProductFlow = networkBoundResource(
            query = {
                context.dashboardDataStore.cacheFlow(
                    key = dataStoreKey,
                    onParseError = { error ->
                        Logger.e(error, "🛑 Failed to parse real time view by product!")
                    },
                    mapper = { cached ->
                        json.decodeFromString(RealTimeViewByProductResponse.serializer(), cached).toDomain()
                    },
                )
            },
            fetch = {
                service.getRealTimeViewByProduct(channelId, refreshType = timeframe)
            },
            saveFetchResult = { serverRes, _ ->
                context.dashboardDataStore.edit { preferences ->
                    preferences[dataStoreKey] =
                        json.encodeToString(RealTimeViewByProductResponse.serializer(), serverRes)
                }
            },
            onFetchFailed = { error ->
                Logger.e(error, "🛑 Failed to fetch real time view by product!")
            },
            shouldFetch = { true },
        )
        return realTimeViewByProductFlow
            .repeatEvery(
                milliseconds = refreshInterval,
                failedMessage = { "🛑 Failed to refresh real time view by product!" },
                completionMessage = { "Stopped refreshing real time view by product" },
            )
    }

    /**
     * Streams monthly order performance between two times for the channel. fetch sends both times
     * in the system default zone and then calls fillDataInRangeBackTo with the start date, so the
     * cached JSON already holds the filled result and the mapper only decodes and converts it. The
     * key has no dates, so each window overwrites the last.
     */
    override fun getShopMonthlyOrderPerformance(
        channelId: String,
        startTime: LocalDateTime,
        endTime: LocalDateTime
    ): Flow<Result<MonthlyOrderPerformanceChartData>> {
        val dataStoreKey = DashboardCacheKeys.shopMonthlyOrderPerformanceKey(channelId)

        return networkBoundResource(
            query = {
                context.dashboardDataStore.cacheFlow(
                    key = dataStoreKey,
                    onParseError = { error ->
                        Logger.e(error, "🛑 Failed to parse shop monthly order performance!")
                    },
                    mapper = { cached ->
                        json.decodeFromString(DashboardMonthlyOrderPerformanceResponse.serializer(), cached).toDomain()
                    },
                )
            },
            fetch = {
                val serverRes = service.getShopMonthlyOrderPerformance(
                    channelId,
                    startTime.atZone(ZoneId.systemDefault()),
                    endTime.atZone(ZoneId.systemDefault()),
                )

                val startTimeInLocal = startTime.toLocalDate()

                serverRes.fillDataInRangeBackTo(startTimeInLocal)
            },
            saveFetchResult = { serverRes, _ ->
                context.dashboardDataStore.edit { preferences ->
                    preferences[dataStoreKey] =
                        json.encodeToString(DashboardMonthlyOrderPerformanceResponse.serializer(), serverRes)
                }
            },
            onFetchFailed = { error ->
                Logger.e(error, "🛑 Failed to fetch shop monthly order performance!")
            },
            shouldFetch = { true },
        )
    }

    /** The dashboard's purge: the old months' product performance of the channel; none without one. */
    override suspend fun purgeCachedData(channelId: String?) = channelId?.let { purgeOldMonthlyProductPerformanceCache(it) } ?: Unit

    /**
     * Deletes the channel's stored monthly product performance for every month not returned by
     * recentMonths(). Any exception is logged and not rethrown, so callers such as purgeCachedData
     * finish normally even when the delete fails.
     */
    suspend fun purgeOldMonthlyProductPerformanceCache(channelId: String) {
        try {
            database.productDao()
                .deletePerformanceExcept(channelId, recentMonths())
        } catch (e: Exception) {
            Logger.e(e, "🛑 Failed to purge unused MonthlyProductPerformance!")
        }
    }

    override fun getProductPerformanceBetween(
        channelId: String,
        startTime: LocalDateTime,
        endTime: LocalDateTime
    ): Flow<Result<ShopCustomerInsightsChartData>> {
        // There is one cache entry per channel, shared by every requested window and replaced by
        // each save.
        val dataStoreKey = DashboardCacheKeys.shopCustomerInsightsKey(channelId)
        val startInLocal = startTime.toLocalDate()
        val endInLocal = endTime.toLocalDate()
        val targetDateRange = dateRangeOf(startInLocal, endInLocal)
        return networkBoundResource(
            query = {
                context.dashboardDataStore.cacheFlow(
                    key = dataStoreKey,
                    onParseError = { error ->
                        Logger.e(error, "🛑 Failed to parse shop customer insights!")
                    },
                    mapper = { cached ->
                        json.decodeFromString(ShopCustomerInsightResponse.serializer(), cached)
                            .toDomain(targetDateRange)
                    },
                )
            },
            fetch = {
                service.getShopCustomerInsight(
                    channelId,
                    endTime.atZone(ZoneId.systemDefault())
                )
            },
            saveFetchResult = { serverRes, _ ->
                context.dashboardDataStore.edit { preferences ->
                    preferences[dataStoreKey] = json.encodeToString(ShopCustomerInsightResponse.serializer(), serverRes)
                }
            },
            onFetchFailed = { error ->
                Logger.e(error, "🛑 Failed to fetch shop customer insights!")
            },
            shouldFetch = { true },
        )
    }

    override suspend fun resetDashboardCache(channelId: String) {
        // Same purge as refreshDashboard: every dashboardDataStore entry under the channel's cache
        // prefix is removed, and the saved ordering is kept.
        context.dashboardDataStore.edit { PurgeCachedDataAction(channelId)(it) }
    }

    /**
     * Saves the report order as comma-joined enum names, the format that getDashboardListOrdering
     * parses. No path returns Result.Error: a completed write gives Success(true) and any caught
     * exception gives Success(false), so callers must test the boolean.
     */
    override suspend fun updateDashboardListOrdering(
        channelId: String,
        ordering: List<ReportType>
    ): Result<Boolean> {
        val dataStoreKey = DashboardCacheKeys.dashboardListOrderingKey(channelId)
        return try {
            // edit suspends until the new value is persisted, so Success(true) is returned only
            // after the write has finished.
            context.dashboardCacheDataStore.edit { preferences ->
                preferences[dataStoreKey] = ordering.joinToString(",") { it.name }
            }
            Result.Success(true)
        } catch (e: IOException) {
            Logger.e(e, "⚠️ Failed to save dashboard ordering due to IO")
            Result.Success(false)
        } catch (e: Exception) {
            Logger.e(e, "⚠️ Failed to save dashboard ordering due to an unknown error.")
            Result.Success(false)
        }
    }

    override fun getRealTimeShopPerformance(
        channelId: String,
        refreshInterval: Long,
        timeframe: RealTimeDataTimeframe,
    ): Flow<Result<RealTimeShopPerformance>> {
        val dataStoreKey =
            DashboardCacheKeys.realTimeShopPerformanceKey(channelId, timeframe)
        val realTimeRankingFlow = networkBoundResource(
            query = {
                context.dashboardDataStore.cacheFlow(
                    key = dataStoreKey,
                    onParseError = { error ->
                        Logger.e(error, "🛑 Failed to parse real time shop performance!")
                    },
                    mapper = { cached ->
                        json.decodeFromString(RealTimeShopPerformanceResponse.serializer(), cached).toDomain(timeframe)
                    },
                )
            },
            fetch = {
                service.getRealTimeShopPerformance(
                    channelId,
                    refreshType = timeframe
                )
            },
            saveFetchResult = { serverRes, _ ->
                context.dashboardDataStore.edit { preferences ->
                    preferences[dataStoreKey] =
                        json.encodeToString(RealTimeShopPerformanceResponse.serializer(), serverRes)
                }
            },
            onFetchFailed = { error ->
                Logger.e(error, "🛑 Failed to fetch real time shop performance!")
            },
            shouldFetch = { true },
        )
        return realTimeRankingFlow
            .repeatEvery(
                milliseconds = refreshInterval,
                failedMessage = { "🛑 Failed to refresh real time shop performance!" },
                completionMessage = { "Stopped refreshing real time shop performance" },
            )
    }

    /**
     * Removes every cached entry whose key starts with the scope's cache prefix.
     */
    class PurgeCachedDataAction(private val scope: String?) {
        suspend operator fun invoke(self: MutablePreferences) {
            // With scope "42" the prefix is "42_cache_". A key named "42_cache_Rankings" is
            // removed, while "420_cache_Rankings" is not, because the underscore ends the scope. A
            // null scope leaves only "_cache_" as the prefix.
            val prefix = "${scope ?: ""}_cache_"
            // Matching keys are copied into a list first, so the loop below removes entries
            // without iterating over the preferences map it is changing.
            val keys = self.asMap().keys.filter { it.name.startsWith(prefix) }
            for (key in keys) {
                self.remove(key)
                // Each removed key name is logged, one line per key.
                Logger.log("⚠️ Dashboard cacheDataStore: Removed ${key.name}")
            }
        }
    }

    /**
     * Returns fixed completion text for the real-time view-by-product flow. The Throwable argument
     * is ignored.
     */
    object RealTimeViewByProductCompletionMessage : (Throwable) -> String {
        override fun invoke(e: Throwable) =
            "✅ Flow of Real-time view by product is completed."
    }

    /**
     * Returns fixed error text, and the message carries none of the Throwable's details.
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
         * Encodes the full response with the repository's Json and writes it under key,
         * overwriting any earlier value. It takes the MutablePreferences of a DataStore edit
         * block, so it runs inside that block's transaction.
         */
        suspend operator fun invoke(self: MutablePreferences) {
            self[key] = repository.json.encodeToString(ProductPerformanceInsightResponse.serializer(), response)
        }
    }

    /**
     * Returns the four promotion-related report types, as a new set on every call.
     */
    object PromotionMetricsSupplier : () -> Set<ReportType> {
        override fun invoke() = setOf(
            ReportType.TopWelmeTiaPromotions,
            ReportType.TopCoupons,
            ReportType.ChatOrStorefrontConversionRate,
            ReportType.PromotionRatioPerMonth,
        )
    }

    /**
     * Returns the sixteen report types that serve as the initializer of hiddenCards. A new set is
     * built per call, and the companion's lazy keeps the first one.
     */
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

    /**
     * Removes the scope's cached monthly traffic-acquisition entries for months outside the recent
     * ones, and leaves every other key alone.
     */
    class PurgeOldMonthlyTrafficCacheAction(
        private val scope: String,
    ) {
        /**
         * Runs on the MutablePreferences of an edit block. Unlike PurgeCachedDataAction, it
         * neither suspends nor logs the keys it removes.
         */
        operator fun invoke(self: MutablePreferences) {
            // Only the keys of the recent months are kept; older monthly traffic entries are removed.
            val allowedKeys = RecentMonthDates.createDates().map { monthYear ->
                DashboardCacheKeys.monthlyTrafficAcquisitionKey(scope, monthYear).name
            }.toSet()
            // A key is removable only if its name starts with this text, so keys of other reports
            // and other channels never match it.
            val prefix = "${scope}_cache_MonthlyTrafficAcquisition_"
            // A matching key is still kept when its name is in allowedKeys. Names are compared as
            // plain strings, and the matches are gathered into a list before any removal.
            val removableKeys = self.asMap().keys.filter { it.name.startsWith(prefix) && it.name !in allowedKeys }
            for (key in removableKeys) self.remove(key)
        }
    }

    /**
     * Returns fixed parse-error text, and the SerializationException passed in is not part of the
     * message.
     */
    object RealTimeVisitorsParseErrorMessage : (SerializationException) -> String {
        override fun invoke(e: SerializationException) =
            "⚠️ Failed to parse cached Real-time visitors by entry source from local data store."
    }

    class RealTimeVisitorsByEntrySourceMapper(private val scope: DashboardRepositoryImpl) {
        /**
         * Decodes the stored JSON with the repository's Json, so malformed text surfaces as an
         * exception from this call rather than as a Result. The listing keeps timeFetched and only
         * the datasets whose conversion is non-null.
         */
        operator fun invoke(dataId: String): RealTimeVisitorsByEntrySourceListing {
            val cached = scope.json.decodeFromString<RealTimeTrafficByEntrySourceResponse>(dataId)
            return RealTimeVisitorsByEntrySourceListing(
                timeFetched = cached.data.timeFetched,
                list = cached.data.datasets.mapNotNull(RealTimeTrafficByEntrySourceResponse.Entry::toRealTimeTrafficByEntrySource),
            )
        }
    }

    /**
     * Builds parse-error text that names the product id. The exception itself is left out of the
     * message.
     */
    class CustomerSegmentParseErrorMessage(
        private val productId: Long
    ) : (SerializationException) -> String {
        override fun invoke(e: SerializationException) =
            "⚠️ Failed to parse cached Product Perf Insight - Customer (id=$productId) Data from local data store."
    }

    class CustomerSegmentMapper(private val scope: DashboardRepositoryImpl) {
        /**
         * Decodes the stored customer-segment JSON with the repository's Json. Malformed text
         * throws instead of returning a value.
         */
        operator fun invoke(dataId: String): ShopCustomerInsightsChartData {
            val cached = scope.json.decodeFromString<ProductPerformanceInsightCustomerSegmentResponse>(
                string = dataId
            )
            // The chart's range runs from the date of timeStarted through the date of timeEnded
            // inclusive, with the times of day dropped.
            return cached.data.dataset.toNewCustomerInsight(
                timeRange = LocalDateRange(
                    start = cached.data.timeStarted.toLocalDate(),
                    endInclusive = cached.data.timeEnded.toLocalDate(),
                )
            )
        }
    }

    class ProductPerformanceInsightMapper(
        private val productId: Long
    ) {
        /**
         * Merges a server insight Result with the product's locally stored entity. The local
         * entity supplies the name, image URL, prices and instant discount in both the success and
         * the error case.
         */
        operator fun invoke(
            remote: Result<ProductPerformanceInsightResponse.Data>,
            local: MonthlyProductPerformanceEntity,
        ): Result<ProductPerformanceInsight> {
            // The when covers all three Result cases. Success converts the server data for
            // productId, Error is rebuilt with data attached, and Loading is returned as the same
            // object.
            return when (remote) {
                is Result.Success -> {
                    return Result.Success(
                        remote.data.toProductPerformance(
                            id = productId,
                            name = local.name,
                            imageUrl = local.imageUrl,
                            minPrice = local.minPrice,
                            maxPrice = local.maxPrice,
                            instantDiscount = local.instantDiscount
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

    class ProductInsightDataAvailable {
        /**
         * Answers true for any data it is given, the same answer as the shouldFetch lambdas passed
         * in the methods above.
         */
        suspend operator fun invoke(
            data: ProductPerformanceInsightResponse.Data,
        ): Boolean = true
    }

    class ProductInsightFailureLogger(
        private val productId: Long
    ) : (Throwable) -> Unit {
        /**
         * Logs the throwable with the product id, so fetch failures of different products can be
         * told apart in the log.
         */
        override fun invoke(it: Throwable) {
            Logger.e(it, "⚠️ Failed to fetch the Insight of a Product (id=$productId)")
        }
    }

    /**
     * Feature toggles that control the visibility of individual report types.
     */
    object MetricToggleMap : () -> Map<ReportType, ToggleableFeature> {
        /**
         * Maps seven report types to the feature that gates each. A new map is built per call, and
         * featureToggles in the companion keeps the first one.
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

/*
 * Retrofit endpoints for one channel's dashboard data, where each suspend function becomes a GET
 * request with channelId in the path and its other arguments as path segments or query parameters.
 * Every path starts with a slash, so Retrofit resolves it against the base URL's host and drops
 * any path the base URL carries. Every call except the monthly traffic one returns its decoded
 * response type directly, so an HTTP error comes out of the suspend call as an exception rather
 * than as a value. A nullable query argument that is null is left out of the URL.
 */
package app.dashboard.api

import com.linecorp.renvizo.core.model.data.dashboard.MonthlyProductPerformance
import com.linecorp.renvizo.core.model.data.dashboard.trafficacquisition.MonthlyTrafficAcquisitionSortingAttribute
import com.linecorp.renvizo.core.model.data.dashboard.trafficacquisition.RealTimeDataTimeframe
import com.linecorp.renvizo.core.network.model.ErrorResponse
import com.linecorp.renvizo.core.network.model.dashboard.DashboardHourlyRevenueResponse
import com.linecorp.renvizo.core.network.model.dashboard.DashboardMonthlyOrderPerformanceResponse
import com.linecorp.renvizo.core.network.model.dashboard.DashboardRankingResponse
import com.linecorp.renvizo.core.network.model.dashboard.LivePerformanceResponse
import com.linecorp.renvizo.core.network.model.dashboard.MonthlyProductsPerformanceResponse
import com.linecorp.renvizo.core.network.model.dashboard.MonthlyTrafficAcquisitionResponse
import com.linecorp.renvizo.core.network.model.dashboard.ProductPerformanceInsightCustomerSegmentResponse
import com.linecorp.renvizo.core.network.model.dashboard.ProductPerformanceInsightResponse
import com.linecorp.renvizo.core.network.model.dashboard.RealTimeShopPerformanceResponse
import com.linecorp.renvizo.core.network.model.dashboard.RealTimeTrafficByEntrySourceResponse
import com.linecorp.renvizo.core.network.model.dashboard.RealTimeViewByProductResponse
import com.linecorp.renvizo.core.network.model.dashboard.RealTimeVisitorsResponse
import com.linecorp.renvizo.core.network.model.dashboard.ShopCustomerInsightResponse
import app.network.result.NetworkResult
import datetime.Moment
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit builds the implementation from these annotations. No call needs another to have run
 * first, since each one is a single independent request.
 */
interface DashboardApi {

    /**
     * channelId fills a path segment, which Retrofit URL-encodes by default, so a slash inside the
     * value cannot change the path. This call sends nothing else.
     */
    @GET("/channels/{channelId}/e-commerce/api/v1/dashboard/ranking")
    suspend fun getDashboardRanking(
        @Path("channelId")
        channelId: String,
    ): DashboardRankingResponse

    /**
     * startDate and endDate become query strings through whatever converter the Retrofit instance
     * has for Moment. The range is not checked here, so an end before the start is sent as given.
     */
    @GET("/channels/{channelId}/e-commerce/live-report/v1/reports/live-performance")
    suspend fun getLivePerformance(
        @Path("channelId")
        channelId: String,
        @Query("startDate")
        startDate: Moment,
        @Query("endDate")
        endDate: Moment,
    ): LivePerformanceResponse

    /**
     * Takes a single date rather than a range, converted to text the same way as the Moment values
     * above.
     */
    @GET("/channels/{channelId}/e-commerce/shop-dashboard/api/v1/shop-customer-insight")
    suspend fun getShopCustomerInsight(
        @Path("channelId")
        channelId: String,
        @Query("date")
        date: Moment,
    ): ShopCustomerInsightResponse

    /**
     * Uses the same startDate and endDate pair as getLivePerformance, under the shop-dashboard
     * path.
     */
    @GET("/channels/{channelId}/e-commerce/shop-dashboard/api/v1/shop-monthly-order-performance")
    suspend fun getShopMonthlyOrderPerformance(
        @Path("channelId")
        channelId: String,
        @Query("startDate")
        startDate: Moment,
        @Query("endDate")
        endDate: Moment,
    ): DashboardMonthlyOrderPerformanceResponse

    /**
     * Like getDashboardRanking, it sends only the channel, so which hours come back is decided by
     * the server.
     */
    @GET("/channels/{channelId}/e-commerce/api/v1/dashboard/revenue/hourly")
    suspend fun getDashboardHourlyRevenue(
        @Path("channelId")
        channelId: String,
    ): DashboardHourlyRevenueResponse

    /**
     * Only this call returns NetworkResult with a string error body. Every other call returns its
     * response type directly, so callers handle failures differently here. The enum is sent in its
     * converted string form, while sortOrder is passed through as given; a null one is left out.
     */
    @GET("/channels/{channelId}/e-commerce/seller-dashboard/api/v1/dashboard/sales/monthly-traffic")
    suspend fun getMonthlyTrafficAcquisition(
        @Path("channelId")
        channelId: String,
        @Query("month")
        month: Int,
        @Query("sortBy")
        sortingAttribute: MonthlyTrafficAcquisitionSortingAttribute?,
        @Query("sortOrder")
        sortingOrder: String?,
    ): NetworkResult<MonthlyTrafficAcquisitionResponse, ErrorResponse.StringResponse>

    /**
     * productId is a second path segment, so the request needs both ids. The Long is written out
     * in decimal.
     */
    @GET("/channels/{channelId}/e-commerce/seller-dashboard/api/v1/dashboard/product-insight/{productId}")
    suspend fun getProductPerformanceInsight(
        @Path("channelId")
        channelId: String,
        @Path("productId")
        productId: Long,
    ): ProductPerformanceInsightResponse

    /**
     * Adds /customer-segments to the product-insight path for the same channel and product pair.
     */
    @GET("/channels/{channelId}/e-commerce/seller-dashboard/api/v1/dashboard/product-insight/{productId}/customer-segments")
    suspend fun getProductPerformanceInsightCustomerSegments(
        @Path("channelId")
        channelId: String,
        @Path("productId")
        productId: Long,
    ): ProductPerformanceInsightCustomerSegmentResponse

    /**
     * Unlike the traffic call, this one returns the response type directly, so a failure throws.
     * month, page and perPage are always sent, while a null sortBy or sortOrder is dropped. For
     * example, month 5, page 1 and perPage 20 with no sorting give ?month=5&page=1&perPage=20.
     */
    @GET("/channels/{channelId}/e-commerce/seller-dashboard/api/v1/dashboard/sales/monthly-product")
    suspend fun getMonthlyProductsPerformance(
        @Path("channelId")
        channelId: String,
        @Query("month")
        month: Int,
        @Query("sortBy")
        sortingAttribute: MonthlyProductPerformance.SortingAttribute?,
        @Query("sortOrder")
        sortingOrder: String?,
        @Query("page")
        page: Int,
        @Query("perPage")
        perPage: Int,
    ): MonthlyProductsPerformanceResponse

    /**
     * The four realtime calls share this shape. limit defaults to null, which leaves it out of the
     * query, while timeframe has no default and is always sent.
     */
    @GET("/channels/{channelId}/e-commerce/seller-dashboard/api/v1/dashboard/realtime/shop-performance")
    suspend fun getRealTimeShopPerformance(
        @Path("channelId")
        channelId: String,
        @Query("limit")
        limit: Int? = null,
        @Query("timeframe")
        timeframe: RealTimeDataTimeframe,
    ): RealTimeShopPerformanceResponse

    /**
     * Same limit and timeframe rules as getRealTimeShopPerformance, under the user-visit path.
     */
    @GET("/channels/{channelId}/e-commerce/seller-dashboard/api/v1/dashboard/realtime/user-visit")
    suspend fun getRealTimeVisitors(
        @Path("channelId")
        channelId: String,
        @Query("limit")
        limit: Int? = null,
        @Query("timeframe")
        timeframe: RealTimeDataTimeframe,
    ): RealTimeVisitorsResponse

    /**
     * Same limit and timeframe rules, returning views grouped by product.
     */
    @GET("/channels/{channelId}/e-commerce/seller-dashboard/api/v1/dashboard/realtime/product-view")
    suspend fun getRealTimeViewByProduct(
        @Path("channelId")
        channelId: String,
        @Query("limit")
        limit: Int? = null,
        @Query("timeframe")
        timeframe: RealTimeDataTimeframe,
    ): RealTimeViewByProductResponse

    /**
     * Same limit and timeframe rules, returning visits grouped by entry source.
     */
    @GET("/channels/{channelId}/e-commerce/seller-dashboard/api/v1/dashboard/realtime/user-source")
    suspend fun getRealTimeVisitorsByEntrySource(
        @Path("channelId")
        channelId: String,
        @Query("limit")
        limit: Int? = null,
        @Query("timeframe")
        timeframe: RealTimeDataTimeframe,
    ): RealTimeTrafficByEntrySourceResponse
}

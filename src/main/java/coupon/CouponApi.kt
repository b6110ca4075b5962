/*
 * Declares the Retrofit endpoints for a channel's coupons: searching and previewing the products a
 * coupon can apply to, then listing, fetching, creating, updating, changing the status of and
 * deleting coupons. Every path starts with the channel_id segment, and the two listing calls page
 * through results with a page number and a page size. Reads return the response model itself,
 * while every write returns a NetworkResult that holds either a CouponCreateUpdateResponse or an
 * ErrorResponse. The extension at the end turns a CouponListingFilterParameters into the listing
 * call's query values.
 */
package coupon

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

import app.network.result.NetworkResult

import com.linecorp.renvizo.core.common.SortingOrder
import com.linecorp.renvizo.core.model.coupon.Coupon
import com.linecorp.renvizo.core.model.coupon.CouponListingFilterParameters
import com.linecorp.renvizo.core.model.coupon.CouponStatus
import com.linecorp.renvizo.core.model.coupon.SortingAttribute
import com.linecorp.renvizo.core.model.data.inventory.InventoryAvailability
import com.linecorp.renvizo.core.model.data.product.listing.ProductSortingAttribute
import com.linecorp.renvizo.core.network.model.ErrorResponse
import com.linecorp.renvizo.core.network.model.coupon.CouponApplicableProductResponse
import com.linecorp.renvizo.core.network.model.coupon.CouponCreateUpdateResponse
import com.linecorp.renvizo.core.network.model.coupon.CouponFormRequestData
import com.linecorp.renvizo.core.network.model.coupon.CouponListingResponse
import com.linecorp.renvizo.core.network.model.coupon.CouponPreviewProductRequest
import com.linecorp.renvizo.core.network.model.coupon.CouponPreviewProductResponse
import com.linecorp.renvizo.core.network.model.coupon.CouponStatusUpdateRequest
import com.linecorp.renvizo.core.network.model.coupon.GetCouponResponse
import org.threeten.bp.ZonedDateTime

interface CouponApi {

    /**
     * Searches the products a coupon can apply to, on the v2 e-commerce path rather than the
     * universal-coupon one. Retrofit leaves out any query whose argument is null, so each nullable
     * filter is optional. Array filters go out as one repeated query parameter per element, so two
     * categories send product_category_id twice.
     */
    @GET("channels/{channel_id}/e-commerce/api/v2/coupon/product/applicable")
    suspend fun searchApplicableProducts(
        @Path("channel_id") channelId: String,
        @Query("search") keyword: String?,
        @Query("page") page: Int,
        @Query("perPage") pageSize: Int?,
        @Query("is_discounted_only") discounted: Boolean?,
        @Query("is_display") mobileActive: Boolean?,
        @Query("product_inventory_status") availability: Array<InventoryAvailability>?,
        @Query("product_category_id") categories: Array<String>?,
        @Query("min_price") priceMin: Float?,
        @Query("max_price") priceMax: Float?,
        @Query("sort_by") sortingAttribute: ProductSortingAttribute?,
        @Query("sort_order") sortingOrder: SortingOrder?
    ): CouponApplicableProductResponse

    /**
     * Null filters are left out of the query, and status and couponType repeat once per array
     * element. The time bounds are sent as whatever string the registered converter makes of a
     * ZonedDateTime. The extension below always passes a statuses array and never null.
     */
    @GET("channels/{channel_id}/e-commerce/universal-coupon/seller/api/v1/coupon")
    suspend fun listCoupons(
        @Path("channel_id") channelId: String,
        @Query("searchText") searchQuery: String?,
        @Query("page") page: Int,
        @Query("perPage") limit: Int,
        @Query("sortBy") sortingAttribute: SortingAttribute?,
        @Query("sortOrder") sortingOrder: SortingOrder?,
        @Query("redemptionStartedAt") startTime: ZonedDateTime?,
        @Query("redemptionEndedAt") endTime: ZonedDateTime?,
        @Query("ownerType") ownerType: CouponListingFilterParameters.OwnerType?,
        @Query("status") statuses: Array<CouponStatus>?,
        @Query("couponType") discountTargets: Array<Coupon.DiscountTarget>?
    ): CouponListingResponse

    /**
     * Fetches one coupon by id within the channel. The result is the bare response model and not a
     * NetworkResult, so a failure here is not wrapped the way the write calls' failures are.
     */
    @GET("channels/{channel_id}/e-commerce/universal-coupon/seller/api/v1/coupon/{coupon_id}")
    suspend fun getCoupon(
        @Path("channel_id") channelId: String,
        @Path("coupon_id") couponId: String
    ): GetCouponResponse

    /**
     * Sends the product selection in the request body to preview which products it covers, on the
     * same v2 path as the product search.
     */
    @POST("channels/{channel_id}/e-commerce/api/v2/coupon/product/preview")
    suspend fun previewApplicableProducts(
        @Path("channel_id") channelId: String,
        @Body payload: CouponPreviewProductRequest
    ): CouponPreviewProductResponse

    /**
     * Changes only the coupon's status through the status sub-path, with the target given in
     * CouponStatusUpdateRequest.
     */
    @PUT("channels/{channel_id}/e-commerce/universal-coupon/seller/api/v1/coupon/{coupon_id}/status")
    suspend fun updateCouponStatus(
        @Path("channel_id") channelId: String,
        @Path("coupon_id") couponId: String,
        @Body request: CouponStatusUpdateRequest
    ): NetworkResult<CouponCreateUpdateResponse, ErrorResponse>

    @DELETE("channels/{channel_id}/e-commerce/universal-coupon/seller/api/v1/coupon/{coupon_id}")
    suspend fun deleteCoupon(
        @Path("channel_id") channelId: String,
        @Path("coupon_id") couponId: String
    ): NetworkResult<CouponCreateUpdateResponse, ErrorResponse>

    @POST("channels/{channel_id}/e-commerce/universal-coupon/seller/api/v1/coupon")
    suspend fun createCoupon(
        @Path("channel_id") channelId: String,
        @Body coupon: CouponFormRequestData
    ): NetworkResult<CouponCreateUpdateResponse, ErrorResponse>

    /**
     * Uses the same path as getCoupon and deleteCoupon, but with PUT, and replaces the coupon's
     * form data. createCoupon posts the same body type to the collection path.
     */
    @PUT("channels/{channel_id}/e-commerce/universal-coupon/seller/api/v1/coupon/{coupon_id}")
    suspend fun updateCoupon(
        @Path("channel_id") channelId: String,
        @Path("coupon_id") couponId: String,
        @Body coupon: CouponFormRequestData
    ): NetworkResult<CouponCreateUpdateResponse, ErrorResponse>
}

/** One page of the coupon listing, with the listing's filters as the API's query values (the default statuses when none is picked). */
suspend fun CouponApi.listCoupons(channelId: String, page: Int, limit: Int, parameters: CouponListingFilterParameters) = listCoupons(
    channelId = channelId,
    searchQuery = parameters.searchQuery,
    page = page,
    limit = limit,
    sortingAttribute = parameters.sortingAttribute,
    sortingOrder = parameters.sortingOrder,
    startTime = parameters.timeStarted,
    endTime = parameters.timeEnded,
    ownerType = parameters.ownerType,
    statuses = parameters.statuses?.toTypedArray() ?: CouponStatus.defaultStatuses().toTypedArray(),
    discountTargets = parameters.discountTargets.toTypedArray(),
)

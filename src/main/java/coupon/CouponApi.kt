package coupon

import vf0.a_2
import vf0.b_2
import vf0.f_2
import vf0.o_2
import vf0.p_2
import vf0.s_2
import vf0.t_2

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

/**
 * Every path is scoped by the channel_id value. Reads return their response type directly. Status
 * update, delete, create and update return NetworkResult, which carries ErrorResponse alongside
 * the success type.
 */
interface CouponApi {

    /**
     * searchQuery and page are required; every other filter is nullable. The key strings must
     * match the server exactly, not the Kotlin names, and they mix perPage with snake_case keys.
     */
    @f_2("channels/{channel_id}/e-commerce/api/v2/coupon/product/applicable")
    suspend fun searchApplicableProducts(
        @s_2("channel_id") channelId: String,
        @t_2("search") keyword: String?,
        @t_2("page") page: Int,
        @t_2("perPage") pageSize: Int?,
        @t_2("is_discounted_only") discounted: Boolean?,
        @t_2("is_display") mobileActive: Boolean?,
        @t_2("product_inventory_status") availability: Array<InventoryAvailability>?,
        @t_2("product_category_id") categories: Array<String>?,
        @t_2("min_price") priceMin: Float?,
        @t_2("max_price") priceMax: Float?,
        @t_2("sort_by") sortingAttribute: ProductSortingAttribute?,
        @t_2("sort_order") sortingOrder: SortingOrder?
    ): CouponApplicableProductResponse

    /**
     * Unlike the product search, perPage, sort attribute and sort order are required here. Date
     * range, owner, status and coupon type filters are nullable, and the arrays allow several
     * statuses or types at once.
     */
    @f_2("channels/{channel_id}/e-commerce/universal-coupon/seller/api/v1/coupon")
    suspend fun listCoupons(
        @s_2("channel_id") channelId: String,
        @t_2("searchText") searchQuery: String?,
        @t_2("page") page: Int,
        @t_2("perPage") limit: Int,
        @t_2("sortBy") sortingAttribute: SortingAttribute?,
        @t_2("sortOrder") sortingOrder: SortingOrder?,
        @t_2("redemptionStartedAt") startTime: ZonedDateTime?,
        @t_2("redemptionEndedAt") endTime: ZonedDateTime?,
        @t_2("ownerType") ownerType: CouponListingFilterParameters.OwnerType?,
        @t_2("status") statuses: Array<CouponStatus>?,
        @t_2("couponType") discountTargets: Array<Coupon.DiscountTarget>?
    ): CouponListingResponse

    @f_2("channels/{channel_id}/e-commerce/universal-coupon/seller/api/v1/coupon/{coupon_id}")
    suspend fun getCoupon(
        @s_2("channel_id") channelId: String,
        @s_2("coupon_id") couponId: String
    ): GetCouponResponse

    /**
     * Takes its input as one payload object rather than separate values.
     */
    @o_2("channels/{channel_id}/e-commerce/api/v2/coupon/product/preview")
    suspend fun previewApplicableProducts(
        @s_2("channel_id") channelId: String,
        @a_2 payload: CouponPreviewProductRequest
    ): CouponPreviewProductResponse

    /**
     * Sends only a CouponStatusUpdateRequest for coupon_id; the full form goes through
     * updateCoupon.
     */
    @p_2("channels/{channel_id}/e-commerce/universal-coupon/seller/api/v1/coupon/{coupon_id}/status")
    suspend fun updateCouponStatus(
        @s_2("channel_id") channelId: String,
        @s_2("coupon_id") couponId: String,
        @a_2 request: CouponStatusUpdateRequest
    ): NetworkResult<CouponCreateUpdateResponse, ErrorResponse>

    /**
     * Returns CouponCreateUpdateResponse like create and update, although it sends no body.
     */
    @b_2("channels/{channel_id}/e-commerce/universal-coupon/seller/api/v1/coupon/{coupon_id}")
    suspend fun deleteCoupon(
        @s_2("channel_id") channelId: String,
        @s_2("coupon_id") couponId: String
    ): NetworkResult<CouponCreateUpdateResponse, ErrorResponse>

    @o_2("channels/{channel_id}/e-commerce/universal-coupon/seller/api/v1/coupon")
    suspend fun createCoupon(
        @s_2("channel_id") channelId: String,
        @a_2 coupon: CouponFormRequestData
    ): NetworkResult<CouponCreateUpdateResponse, ErrorResponse>

    /**
     * Shares CouponFormRequestData with createCoupon and also names coupon_id.
     */
    @p_2("channels/{channel_id}/e-commerce/universal-coupon/seller/api/v1/coupon/{coupon_id}")
    suspend fun updateCoupon(
        @s_2("channel_id") channelId: String,
        @s_2("coupon_id") couponId: String,
        @a_2 coupon: CouponFormRequestData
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

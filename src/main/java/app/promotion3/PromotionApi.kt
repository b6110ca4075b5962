/*
 * Declares the Retrofit suspend endpoints for a channel's e-commerce promotions. They cover
 * fetching one promotion, listing flash sales with search, paging, sorting, time and status
 * filters, creating and updating flash sales, and pausing, resuming or deleting by id. Every path
 * is scoped by channel_id, and promotion_id fills the single-promotion paths. The extension
 * function at the end passes its arguments in the same order to the listing call.
 */
package app.promotion3

import com.linecorp.renvizo.core.common.SortingOrder
import com.linecorp.renvizo.core.model.promotions.PromotionSortingAttribute
import com.linecorp.renvizo.core.model.promotions.PromotionStatus
import com.linecorp.renvizo.core.network.model.ErrorResponse
import com.linecorp.renvizo.core.network.model.promotion.PromotionCreateUpdateResponse
import com.linecorp.renvizo.core.network.model.promotion.PromotionListingResponse
import com.linecorp.renvizo.core.network.model.promotion.PromotionRequestData
import com.linecorp.renvizo.core.network.model.promotion.PromotionResponse

import org.threeten.bp.ZonedDateTime

import app.network.result.NetworkResult

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface PromotionApi {
    @GET("channels/{channel_id}/e-commerce/api/v1/promotion/{promotion_id}")
    suspend fun getPromotion(
        @Path("channel_id") channelId: String,
        @Path("promotion_id") promotionId: Long,
    ): PromotionResponse

    /**
     * Pause and resume are body-less PUTs that differ only in their path suffix.
     */
    @PUT("channels/{channel_id}/e-commerce/api/v1/promotion/{promotion_id}/pause")
    suspend fun pausePromotion(
        @Path("channel_id") channelId: String,
        @Path("promotion_id") promotionId: Long,
    ): PromotionCreateUpdateResponse

    /**
     * Retrofit omits a query parameter whose value is null, so search, sort and time filters are
     * sent only when given. The statuses array becomes one status parameter per element, and an
     * empty array sends none.
     */
    @GET("channels/{channel_id}/e-commerce/api/v1/promotion/flash-sale")
    suspend fun getWelmeTiaPromotionListing(
        @Path("channel_id") channelId: String,
        @Query("search") query: String?,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
        @Query("sort_by") sortingAttribute: PromotionSortingAttribute? = null,
        @Query("sort_order") sortingOrder: SortingOrder? = null,
        @Query("started_at") timeStarted: ZonedDateTime?,
        @Query("ended_at") timeEnded: ZonedDateTime?,
        @Query("status") statuses: Array<PromotionStatus>,
    ): PromotionListingResponse

    /**
     * Create and update return NetworkResult with ErrorResponse as the error type. Get, pause,
     * resume and delete return the bare response type instead, so callers handle their failures
     * differently.
     */
    @POST("channels/{channel_id}/e-commerce/api/v1/promotion/flash-sale")
    suspend fun createFlashSalePromotion(
        @Path("channel_id") channelId: String,
        @Body request: PromotionRequestData,
    ): NetworkResult<PromotionCreateUpdateResponse, ErrorResponse>

    @DELETE("channels/{channel_id}/e-commerce/api/v1/promotion/{promotion_id}")
    suspend fun deletePromotion(
        @Path("channel_id") channelId: String,
        @Path("promotion_id") promotionId: Long,
    ): PromotionCreateUpdateResponse

    @PUT("channels/{channel_id}/e-commerce/api/v1/promotion/{promotion_id}/resume")
    suspend fun resumePromotion(
        @Path("channel_id") channelId: String,
        @Path("promotion_id") promotionId: Long,
    ): PromotionCreateUpdateResponse

    /**
     * Update adds promotion_id to the same flash-sale path that create posts to without an id.
     * Both send PromotionRequestData as the body.
     */
    @PUT("channels/{channel_id}/e-commerce/api/v1/promotion/flash-sale/{promotion_id}")
    suspend fun updateFlashSalePromotion(
        @Path("channel_id") channelId: String,
        @Path("promotion_id") promotionId: Long,
        @Body request: PromotionRequestData,
    ): NetworkResult<PromotionCreateUpdateResponse, ErrorResponse>
}

/** The listing in the remote mediator's call form (search text, page number and size, sort, time range, statuses). */
suspend fun PromotionApi.getFlashSalePromotions(
    channelId: String,
    searchQuery: String?,
    pageNumber: Int,
    pageSize: Int,
    sortAttribute: PromotionSortingAttribute?,
    sortOrder: SortingOrder?,
    startTime: ZonedDateTime?,
    endTime: ZonedDateTime?,
    statuses: Array<PromotionStatus>,
): PromotionListingResponse =
    getWelmeTiaPromotionListing(channelId, searchQuery, pageNumber, pageSize, sortAttribute, sortOrder, startTime, endTime, statuses)

/*
 * Declares the product endpoints of a Retrofit service, each one scoped under
 * channels/{channel_id}, for listing, reading, creating, updating and deleting products, plus bulk
 * gift, preorder and display-status changes. The create, update, variant, display-status and
 * preorder calls return a NetworkResult typed with ErrorResponse. The rest return the body type
 * directly, so under Retrofit's suspend handling a non-2xx reply surfaces there as a thrown
 * HttpException. Nullable @Query arguments are left out of the URL when null, and list or array
 * arguments repeat the parameter once per element.
 */
package app.product.api

import com.linecorp.renvizo.core.common.SortingOrder
import com.linecorp.renvizo.core.model.data.product.GiftOption
import com.linecorp.renvizo.core.model.data.product.PreorderOption
import com.linecorp.renvizo.core.model.data.product.Product
import com.linecorp.renvizo.core.model.data.product.listing.ProductSortingAttribute
import com.linecorp.renvizo.core.network.model.ErrorResponse
import com.linecorp.renvizo.core.network.model.product.BulkUpdateResultResponse
import com.linecorp.renvizo.core.network.model.product.ProductCategoryResponse
import com.linecorp.renvizo.core.network.model.product.ProductCreateUpdateResponse
import com.linecorp.renvizo.core.network.model.product.ProductDisplayStatusUpdateRequest
import com.linecorp.renvizo.core.network.model.product.ProductGiftGroupBulkUpdateRequest
import com.linecorp.renvizo.core.network.model.product.ProductGiftOptionBulkUpdateRequest
import com.linecorp.renvizo.core.network.model.product.ProductImageUploadResponse
import com.linecorp.renvizo.core.network.model.product.ProductListingResponse
import com.linecorp.renvizo.core.network.model.product.ProductPreorderBulkUpdateRequest
import com.linecorp.renvizo.core.network.model.product.ProductRequestData
import com.linecorp.renvizo.core.network.model.product.ProductResponse
import com.linecorp.renvizo.core.network.model.product.PromotionProductListingResponse
import app.network.result.NetworkResult
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import org.threeten.bp.ZonedDateTime

interface ProductApi {
    /**
     * Unlike getProducts, sort_by and sort_order are non-null here, so every promotion query sends
     * both. started_at and ended_at narrow the results by time only when given.
     */
    @GET("channels/{channel_id}/e-commerce/api/v2/product/promotion")
    suspend fun getPromotionProducts(
        @Path("channel_id") channelId: String,
        @Query("search") query: String?,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
        @Query("sort_by") sortingAttribute: ProductSortingAttribute,
        @Query("sort_order") sortingOrder: SortingOrder,
        @Query("gift_group_ids") giftGroups: List<Long>?,
        @Query("gift_option") giftOptions: Array<GiftOption>?,
        @Query("mobile_product_status") statuses: Array<Product.MobileActiveStatus>?,
        @Query("started_at") timeStarted: ZonedDateTime?,
        @Query("ended_at") timeEnded: ZonedDateTime?
    ): PromotionProductListingResponse

    /**
     * Sorting may be omitted entirely here. preorder_option filtering exists only on this listing,
     * while the promotion listing takes a time window instead.
     */
    @GET("channels/{channel_id}/e-commerce/api/v2/product")
    suspend fun getProducts(
        @Path("channel_id") channelId: String,
        @Query("search") query: String?,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
        @Query("sort_by") sortingAttribute: ProductSortingAttribute?,
        @Query("sort_order") sortingOrder: SortingOrder?,
        @Query("gift_group_ids") giftGroups: List<Long>?,
        @Query("gift_option") giftOptions: Array<GiftOption>?,
        @Query("mobile_product_status") statuses: Array<Product.MobileActiveStatus>?,
        @Query("preorder_option") preorderOptions: Array<PreorderOption>?
    ): ProductListingResponse

    /**
     * Takes no filters; categories are fetched for the whole channel.
     */
    @GET("channels/{channel_id}/e-commerce/api/v2/product/category")
    suspend fun getProductCategories(
        @Path("channel_id") channelId: String
    ): ProductCategoryResponse

    /**
     * The Long productId is written straight into the path segment.
     */
    @GET("channels/{channel_id}/e-commerce/api/v2/product/{product_id}")
    suspend fun getProduct(
        @Path("channel_id") channelId: String,
        @Path("product_id") productId: Long
    ): ProductResponse

    @POST("channels/{channel_id}/e-commerce/api/v2/product")
    suspend fun createProduct(
        @Path("channel_id") channelId: String,
        @Body product: ProductRequestData
    ): NetworkResult<ProductCreateUpdateResponse, ErrorResponse>

    /**
     * Posts the same ProductRequestData body to the /variant sub-path, so one request model serves
     * both products and variants.
     */
    @POST("channels/{channel_id}/e-commerce/api/v2/product/variant")
    suspend fun createVariant(
        @Path("channel_id") channelId: String,
        @Body product: ProductRequestData
    ): NetworkResult<ProductCreateUpdateResponse, ErrorResponse>

    /**
     * Sends the full request body for product {product_id}; updateVariant mirrors this on its
     * /variant sub-path.
     */
    @PUT("channels/{channel_id}/e-commerce/api/v2/product/{product_id}")
    suspend fun updateProduct(
        @Path("channel_id") channelId: String,
        @Path("product_id") productId: Long,
        @Body product: ProductRequestData
    ): NetworkResult<ProductCreateUpdateResponse, ErrorResponse>

    @PUT("channels/{channel_id}/e-commerce/api/v2/product/{product_id}/variant")
    suspend fun updateVariant(
        @Path("channel_id") channelId: String,
        @Path("product_id") productId: Long,
        @Body product: ProductRequestData
    ): NetworkResult<ProductCreateUpdateResponse, ErrorResponse>

    /**
     * This per-product display-status change sends no body, so the id in the path is its only
     * input. Compare updateDisplayStatus below, which takes a request body instead.
     */
    @PUT("channels/{channel_id}/e-commerce/api/v2/product/{product_id}/display-status")
    suspend fun updateProductDisplayStatus(
        @Path("channel_id") channelId: String,
        @Path("product_id") productId: Long
    ): NetworkResult<Unit, ErrorResponse>

    @PUT("channels/{channel_id}/e-commerce/api/v2/product/display-status")
    suspend fun updateDisplayStatus(
        @Path("channel_id") channelId: String,
        @Body request: ProductDisplayStatusUpdateRequest
    ): NetworkResult<Unit, ErrorResponse>

    @Multipart
    @POST("channels/{channel_id}/e-commerce/api/v1/upload/photo/product")
    suspend fun uploadProductImage(
        @Path("channel_id") channelId: String,
        @Part image: MultipartBody.Part
    ): ProductImageUploadResponse

    /**
     * Returns the bulk result body directly, so a non-2xx reply throws instead of coming back as a
     * value, as it does with updatePreorderOptions.
     */
    @PUT("channels/{channel_id}/e-commerce/api/v2/product/gift-option")
    suspend fun updateGiftOptions(
        @Path("channel_id") channelId: String,
        @Body request: ProductGiftOptionBulkUpdateRequest
    ): BulkUpdateResultResponse

    @PUT("channels/{channel_id}/e-commerce/api/v2/product/preorder")
    suspend fun updatePreorderOptions(
        @Path("channel_id") channelId: String,
        @Body request: ProductPreorderBulkUpdateRequest
    ): NetworkResult<BulkUpdateResultResponse, ErrorResponse>

    /**
     * Posts to the gift-group path, outside /product, and like updateGiftOptions it returns the
     * bulk result without a NetworkResult wrapper.
     */
    @POST("channels/{channel_id}/e-commerce/api/v2/gift-group")
    suspend fun createGiftGroups(
        @Path("channel_id") channelId: String,
        @Body request: ProductGiftGroupBulkUpdateRequest
    ): BulkUpdateResultResponse

    /**
     * With no declared return type this returns Unit, so success is signalled only by returning
     * normally.
     */
    @DELETE("channels/{channel_id}/e-commerce/api/v2/product/{product_id}")
    suspend fun deleteProduct(
        @Path("channel_id") channelId: String,
        @Path("product_id") productId: Long
    )
}

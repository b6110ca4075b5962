/*
 * Declares a Retrofit endpoint that fetches one page of a channel's products, optionally filtered
 * by search text and sorted. Retrofit generates the implementation, and the suspend function runs
 * the request from a coroutine.
 */
package myshop.product.remote

import com.linecorp.renvizo.feature.myshop.product.data.remote.response.GetProductsResponse

import listing.model.ProductField
import listing.model.SortOrder

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ProductService {
    /**
     * Retrofit omits a null parameter from the query string.
     */
    @GET("channels/{channel_id}/e-commerce/api/v2/product")
    suspend fun fetchProducts(
        @Path("channel_id") channelId: String,
        @Query("page") page: Int,
        @Query("perPage") pageSize: Int?,
        @Query("search") query: String?,
        @Query("sortBy") sortBy: ProductField?,
        @Query("sortOrder") sortOrder: SortOrder?,
    ): GetProductsResponse
}

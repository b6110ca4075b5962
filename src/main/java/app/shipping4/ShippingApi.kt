/*
 * Declares the Retrofit suspend calls for a channel's shop shipping methods: listing, paged
 * applicable search, preview, create, update, delete, single fetch, and shipping companies. Every
 * call takes the channel id as a path segment. Retrofit builds the implementation, so each
 * annotated path and parameter name must match the server's route exactly. Return types differ:
 * some calls wrap errors in NetworkResult with ErrorResponse, others return the raw response body
 * type.
 */
package app.shipping4

import app.network.result.NetworkResult
import com.linecorp.renvizo.core.network.model.ErrorResponse
import com.linecorp.renvizo.core.network.model.NetworkResponse
import com.linecorp.renvizo.core.network.model.shop.shipment.GetApplicableShippingMethodResponse
import com.linecorp.renvizo.core.network.model.shop.shipment.GetPreviewShippingMethodRequest
import com.linecorp.renvizo.core.network.model.shop.shipment.GetPreviewShippingMethodResponse
import com.linecorp.renvizo.core.network.model.shop.shipment.ShippingCompany
import com.linecorp.renvizo.core.network.model.shop.shipment.ShippingMethod
import com.linecorp.renvizo.core.network.model.shop.shipment.ShippingMethodFormRequest
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ShippingApi {

    @GET("/channels/{channelId}/e-commerce/api/v1/shop/shipment")
    suspend fun getShippingMethods(
        @Path("channelId") channelId: String
    ): NetworkResponse<List<ShippingMethod>>

    /**
     * Unlike most paths here this one has no leading slash, so Retrofit resolves it relative to
     * the base URL's path rather than the host root; page and per_page drive paging.
     */
    @GET("channels/{channelId}/e-commerce/api/v1/shop/shipment/applicable")
    suspend fun getApplicableShippingMethods(
        @Path("channelId") channelId: String,
        @Query("search") searchQuery: String,
        @Query("per_page") perPage: Int,
        @Query("page") page: Int
    ): GetApplicableShippingMethodResponse

    @POST("channels/{channelId}/e-commerce/api/v1/shop/shipment/preview")
    suspend fun previewShippingMethod(
        @Path("channelId") channelId: String,
        @Body body: GetPreviewShippingMethodRequest
    ): GetPreviewShippingMethodResponse

    /**
     * Update and create share ShippingMethodFormRequest; only the HTTP method and the
     * shippingMethodId segment tell them apart, and success carries no body.
     */
    @PUT("/channels/{channelId}/e-commerce/api/v1/shop/shipment/{shippingMethodId}")
    suspend fun updateShippingMethod(
        @Path("channelId") channelId: String,
        @Path("shippingMethodId") shippingMethodId: Long,
        @Body request: ShippingMethodFormRequest
    ): NetworkResult<Unit, ErrorResponse>

    @POST("/channels/{channelId}/e-commerce/api/v1/shop/shipment")
    suspend fun createShippingMethod(
        @Path("channelId") channelId: String,
        @Body request: ShippingMethodFormRequest
    ): NetworkResult<Unit, ErrorResponse>

    @DELETE("/channels/{channelId}/e-commerce/api/v1/shop/shipment/{shippingMethodId}")
    suspend fun deleteShippingMethod(
        @Path("channelId") channelId: String,
        @Path("shippingMethodId") shippingMethodId: Long
    ): NetworkResult<Unit, ErrorResponse>

    @GET("/channels/{channelId}/e-commerce/api/v1/shop/shipment/company")
    suspend fun getShippingCompanies(
        @Path("channelId") channelId: String
    ): NetworkResponse<List<ShippingCompany>>

    /**
     * Same path as updateShippingMethod but a GET, returning the method wrapped in NetworkResponse
     * inside NetworkResult.
     */
    @GET("/channels/{channelId}/e-commerce/api/v1/shop/shipment/{shippingMethodId}")
    suspend fun getShippingMethod(
        @Path("channelId") channelId: String,
        @Path("shippingMethodId") shippingMethodId: Long
    ): NetworkResult<NetworkResponse<ShippingMethod>, ErrorResponse>
}

/*
 * Declares Retrofit endpoints for reading and updating a channel's shop and for reading its seller
 * badge. Each call puts channelId into the URL path. The GET calls return the parsed body
 * directly, while updateShop wraps its outcome in a NetworkResult of Unit or ErrorResponse.
 */
package shop.api2

import app.network.result.NetworkResult
import com.linecorp.renvizo.core.network.model.ErrorResponse
import com.linecorp.renvizo.core.network.model.shop.ShopInfoRequest
import com.linecorp.renvizo.core.network.model.shop.ShopInformationResponse
import com.linecorp.renvizo.core.network.model.shop.ShopSellerBadgeResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

interface ShopApi {

  /**
   * A suspend function that returns the body type throws HttpException on a non-2xx response
   * instead of returning a value.
   */
  @GET("channels/{channelId}/e-commerce/api/v1/shop")
  suspend fun getShop(@Path("channelId") channelId: String): ShopInformationResponse

  /**
   * request is serialized as the body by the converter configured on the Retrofit instance.
   */
  @PUT("channels/{channelId}/e-commerce/api/v1/shop")
  suspend fun updateShop(
    @Path("channelId") channelId: String,
    @Body request: ShopInfoRequest
  ): NetworkResult<Unit, ErrorResponse>

  @GET("channels/{channelId}/e-commerce/api/v1/shop/seller-badge")
  suspend fun getSellerBadge(@Path("channelId") channelId: String): ShopSellerBadgeResponse

}

/*
 * Declares a Retrofit call that fetches all shipping methods for one channel and returns a parsed
 * GetAllShippingMethodsResponse.
 */
package app.shipment.api

import com.linecorp.renvizo.feature.myshop.shipment.data.remote.response.GetAllShippingMethodsResponse
import retrofit2.http.GET
import retrofit2.http.Path

public interface ShippingMethodApi {
  /**
   * The leading slash makes Retrofit resolve this path from the host root, so any path part of the
   * base URL is dropped.
   */
  @GET("/channels/{channelId}/e-commerce/api/v1/shop/shipment")
  public suspend fun getShippingMethods(@Path("channelId") channelId: String):
      GetAllShippingMethodsResponse
}

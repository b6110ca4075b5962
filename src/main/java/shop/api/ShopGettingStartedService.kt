/*
 * Declares a Retrofit suspend endpoint that fetches one channel's shop getting-started info.
 */
package shop.api

import com.linecorp.renvizo.core.network.model.gettingstarted.ShopGettingStartedInfoResponse
import retrofit2.http.GET
import retrofit2.http.Path

interface ShopGettingStartedService {

    /**
     * Retrofit substitutes channelId into the path segment, URL-encoding it by default.
     */
    @GET("channels/{channelId}/e-commerce/api/v1/shop/getting-started")
    suspend fun getGettingStarted(
        @Path("channelId")
        channelId: String,
    ): ShopGettingStartedInfoResponse
}

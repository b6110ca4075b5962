/*
 * Retrofit call that fetches a channel's gift-group listing, placing channelId into the request
 * path.
 */
package draverix

import com.linecorp.renvizo.core.network.model.gifting.GiftGroupListingResponse

import retrofit2.http.GET
import retrofit2.http.Path

interface GiftGroupApi {
    @GET("channels/{channel_id}/e-commerce/api/v2/gift-group")
    suspend fun fetchGiftGroups(
        @Path("channel_id") channelId: String,
    ): GiftGroupListingResponse
}

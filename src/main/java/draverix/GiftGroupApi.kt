package draverix

import com.linecorp.renvizo.core.network.model.gifting.GiftGroupListingResponse

import vf0.f_2
import vf0.s_2

interface GiftGroupApi {
    /**
     * channelId fills the {channel_id} segment of the request path.
     */
    @f_2("channels/{channel_id}/e-commerce/api/v2/gift-group")
    suspend fun fetchGiftGroups(
        @s_2("channel_id") channelId: String,
    ): GiftGroupListingResponse
}

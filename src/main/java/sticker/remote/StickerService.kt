package sticker.remote

import com.linecorp.renvizo.chat.sticker.data.remote.response.GetStickersResponse
import retrofit2.http.GET
import retrofit2.http.Path

/** The chat's sticker packages that a channel may send (the sticker repository's fetch). */
interface StickerService {
    @GET("channels/{channelId}/chat/v1/stickers")
    suspend fun getStickers(@Path("channelId") channelId: String): GetStickersResponse
}

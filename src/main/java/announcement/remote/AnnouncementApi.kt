package announcement.remote

import com.linecorp.renvizo.announcement.data.remote.response.GetAnnouncementsResponse
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/** The in-app announcements of a channel, and the seller's "do not show again". */
interface AnnouncementApi {
    @GET("channels/{channelId}/e-commerce/api/v1/announcements")
    suspend fun getAnnouncements(@Path("channelId") channelId: String): GetAnnouncementsResponse

    @POST("channels/{channelId}/e-commerce/api/v1/announcements/{announcementId}/do-not-show-again")
    suspend fun doNotShowAgain(@Path("channelId") channelId: String, @Path("announcementId") announcementId: String)
}

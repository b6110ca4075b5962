package service

import com.linecorp.renvizo.screenwidget.data.remote.response.GetDashboardResponse
import retrofit2.http.GET
import retrofit2.http.Path

/** The backend's home-screen widget API: a channel's order counts. */
interface ScreenWidgetService {
    @GET("channels/{channelId}/e-commerce/api/v1/widget/dashboard")
    suspend fun fetchDashboard(@Path("channelId") channelId: String): GetDashboardResponse
}

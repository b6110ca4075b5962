package datasource

import com.linecorp.renvizo.screenwidget.data.remote.response.GetDashboardResponse

/** The home-screen widget's figures of a channel. */
interface ScreenWidgetDataSource {
    suspend fun fetchDashboard(channelId: String): GetDashboardResponse
}

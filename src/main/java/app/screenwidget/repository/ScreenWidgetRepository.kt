/*
 * Serves dashboard data by passing the channel id straight to the service. No caching or error
 * handling happens here, so any service failure reaches the caller.
 */
package app.screenwidget.repository

import com.linecorp.renvizo.screenwidget.data.remote.response.GetDashboardResponse
import datasource.ScreenWidgetDataSource
import service.ScreenWidgetService

class ScreenWidgetRepository(
    private val screenWidgetService: ScreenWidgetService,
) : ScreenWidgetDataSource {
    override suspend fun fetchDashboard(channelId: String): GetDashboardResponse =
        screenWidgetService.fetchDashboard(channelId)
}

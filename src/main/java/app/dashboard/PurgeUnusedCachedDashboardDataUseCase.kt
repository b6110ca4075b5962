/*
 * Refreshes, then resets, the cached dashboard for one channel through DashboardDataSource.
 */
package app.dashboard

import app.repository.ChannelPreferences
import app.repository.DashboardDataSource

class PurgeUnusedCachedDashboardDataUseCase(
	private val repository: DashboardDataSource,
	private val userRepository: ChannelPreferences
) {

	suspend operator fun invoke(channelId: String? = userRepository.getRefreshToken()) {
		// A null id, including a null from getRefreshToken(), throws IllegalArgumentException
		// before the data source is touched.
		requireNotNull(channelId)

		repository.refreshDashboard(channelId)
		repository.resetDashboardCache(channelId)
	}
}

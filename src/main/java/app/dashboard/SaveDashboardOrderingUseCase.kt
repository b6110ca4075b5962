/*
 * Saves a new order of dashboard reports for a channel and returns the data source's Result
 * unchanged.
 */
package app.dashboard

import app.insights.ReportType
import app.repository.ChannelPreferences
import app.repository.DashboardDataSource
import com.linecorp.renvizo.core.common.result.Result

class SaveDashboardOrderingUseCase(
	private val repository: DashboardDataSource,
	private val userRepository: ChannelPreferences
) {

	suspend operator fun invoke(
		ordering: List<ReportType>,
		channelId: String? = userRepository.getRefreshToken()
	): Result<Boolean> {
		// The default id comes from getRefreshToken() at call time; a null id throws
		// IllegalArgumentException here.
		requireNotNull(channelId)

		return repository.updateDashboardListOrdering(channelId, ordering)
	}
}

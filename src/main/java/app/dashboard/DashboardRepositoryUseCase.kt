/*
 * Holds a DashboardDataSource and a ChannelPreferences but declares no members that use them.
 */
package app.dashboard

import app.repository.ChannelPreferences
import app.repository.DashboardDataSource

class DashboardRepositoryUseCase (
    private val repository: DashboardDataSource,
    private val userRepository: ChannelPreferences,
)

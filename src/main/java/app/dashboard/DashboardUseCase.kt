/*
 * Holds a DashboardDataSource and a ChannelPreferences without any members that read them.
 */
package app.dashboard

import app.repository.ChannelPreferences
import app.repository.DashboardDataSource

class DashboardUseCase  (
    private val repository: DashboardDataSource,
    private val userRepository: ChannelPreferences
)

/*
 * Declares a class that keeps a dashboard data source and channel preferences as private
 * constructor properties, with no members of its own.
 */
package app.dashboard

import app.repository.ChannelPreferences
import app.repository.DashboardDataSource

class DashboardQueryBase constructor(
    private val repository: DashboardDataSource,
    private val userRepository: ChannelPreferences
)

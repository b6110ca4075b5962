package app.dashboard

import app.repository.DashboardDataSource

/**
 * Holds the dashboard data source and declares no operations of its own.
 */
class DashboardUseCase(private val repository: DashboardDataSource)

package app.dashboard

/** The dashboard's data source (app.repository), under the package the dashboard's view model imports it from. */
typealias DashboardDataSource = app.repository.DashboardDataSource

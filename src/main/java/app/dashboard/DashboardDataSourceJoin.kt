package app.dashboard

/** The dashboard's data source (app.repository), under the package the dashboard's view model imports it from. */
typealias DashboardDataSource = app.repository.DashboardDataSource

/** The daily total sales' hourly revenue of today and yesterday, as its view model names the use case. */
typealias GetHourlyRevenueDataUseCase = GetProductSalesUseCase

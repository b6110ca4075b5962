package app.insights

/** The names under which the dashboard's use cases, repository and screens name these insights. */
typealias Rankings = DashboardRankings
typealias CategoryRanking = DashboardRanking
typealias HourlyRevenueData = CurrentHourlyRevenueChartData
typealias ChatConversionRateData = ChatOrStorefrontConversionRateData
typealias MonthlySalesSummary = TotalSalesPerMonthChartData

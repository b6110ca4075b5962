package report

/** A month's total sales report, as the total sales per month screen names its data. */
typealias TotalSales = app.insights.TotalSalesPerMonthChartData

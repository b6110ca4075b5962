package chartdata

/** The customer ratio's pie data, as its legend names it. */
typealias RevenueChartData = app.chart.RevenueChartData

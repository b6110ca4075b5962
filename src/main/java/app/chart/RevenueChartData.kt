package app.chart

/** The customer ratio's pie chart data, as the dashboard's view models name it. */
typealias RevenueChartData = v9.p_2

package app.chart.render

/** The dashboard's combined-chart renderer (rounded bars, highlighted lines) under the names that each chart gives it. */
typealias CustomCombinedChartRenderer = HighlightCombinedChartRenderer
typealias DashboardCombinedRenderer = HighlightCombinedChartRenderer
typealias SalesChartRenderer = HighlightCombinedChartRenderer
typealias SelectableBarChartRenderer = HighlightCombinedChartRenderer

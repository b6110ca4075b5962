package app.chart

/** A dashboard chart's data as the chart builders make it: bars and lines combined. */
typealias ChartData = v9.j_2

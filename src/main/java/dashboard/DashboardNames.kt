package dashboard

import app.insights.createDates

/** The dashboard's insights under the names the dashboard repository imports them by. */
typealias HourlyRevenue = app.insights.HourlyRevenueData
typealias LivePerformance = app.insights.LivePerformance
typealias ProductPerformanceInsight = app.insights.ProductPerformanceInsight

/** The months whose product performance is kept: the current one and the three before it. */
fun recentMonths() = createDates()

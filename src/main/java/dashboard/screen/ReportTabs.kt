package dashboard.screen

import app.insights.ReportType

/** The report that each real-time screen shows (its screen file's tab), as its routes read it to name themselves. */
internal fun getTab(): ReportType = ReportType.RealTimeViewByProduct

internal fun getSourceTab(): ReportType = ReportType.RealTimeVisitorsByEntrySource

/** A daily sales route's path (getRoute()), as the sheet's back action reads it. */
internal val DailyTotalSalesRoutes.route: String get() = getRoute()

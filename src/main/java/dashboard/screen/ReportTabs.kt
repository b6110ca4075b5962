package dashboard.screen

import app.insights.ReportType

/** The report that each real-time screen shows (its screen file's tab), as its routes read it to name themselves. */
internal fun getTab(): ReportType = ReportType.RealTimeViewByProduct

internal fun getSourceTab(): ReportType = ReportType.RealTimeVisitorsByEntrySource

/** The real-time visitors' and shop performance's reports, as their timeframe choices name their screens. */
internal val defaultTab: ReportType get() = ReportType.RealTimeVisitors

internal fun getScreenKey(): ReportType = ReportType.RealTimeShopPerformance

/** The shop performance's report, whose name roots its routes. */
internal val RealTimeShopPerformanceScreenKey: ReportType get() = getScreenKey()

@get:JvmName("tabValue")
internal val Tab: ReportType get() = getTab()

@get:JvmName("sourceTabValue")
internal val sourceTab: ReportType get() = getSourceTab()

/** A daily sales route's path (getRoute()), as the sheet's back action reads it. */
internal val DailyTotalSalesRoutes.route: String get() = getRoute()

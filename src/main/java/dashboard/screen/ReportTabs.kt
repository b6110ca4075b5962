package dashboard.screen

import app.insights.ReportType

/** The report that each real-time screen shows (its screen file's tab), as its routes read it to name themselves. */
internal fun getTab(): ReportType = ReportType.RealTimeViewByProduct

internal fun getSourceTab(): ReportType = ReportType.RealTimeVisitorsByEntrySource

/** The real-time visitors' report (its screen's title and tracking), as its and the shop performance's timeframe choices name their screens. */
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

/** The daily sales routes under the name that the summary tiles navigate by. */
internal typealias DailyTotalSalesDestination = DailyTotalSalesRoutes

/** [dashboard.viewmodel.DailySalesSummary.getTrackingEvent] as the summary tiles read it. */
internal val dashboard.viewmodel.DailySalesSummary.trackingEvent: String get() = getTrackingEvent()

/** Today's change against yesterday ([app.insights.CurrentHourlyRevenueChartData.changeRatio]), in the call form of today's sales tile. */
internal fun app.insights.CurrentHourlyRevenueChartData.changeRatio(): Float = changeRatio

/** The error placeholder's scope under the name that the visitors' error slot gives it, with its refresh button's form. */
internal typealias ErrorPlaceholderScope = app.ui.component.GenericErrorPlaceholderScope

@androidx.compose.runtime.Composable
internal fun ErrorPlaceholderScope.refreshButton(isEnabled: Boolean, onRefresh: () -> Unit) = RefreshButton(enabled = isEnabled, onClick = onRefresh)

package topsellingproducts

import androidx.navigation.NavOptionsBuilder
import app.dashboard.tracking.trackingScreenValue

/** NavOptionsBuilder.launchSingleTop under the short name that the top-selling products' navigation sets it by. */
internal fun NavOptionsBuilder.f(singleTop: Boolean) {
    launchSingleTop = singleTop
}

/** A click on the top-selling products' screen, tracked under that report's screen name. */
internal fun trackEvent(tracker: app.analytics.AnalyticsTracker, action: String) =
    tracker.track(analytics.AnalyticsEvent(app.insights.ReportType.TopSellingProducts.trackingScreenValue, action))

/** NavController.popBackStack under the short name that the top-selling products' back action calls. */
internal fun androidx.navigation.NavController.m0(): Boolean = popBackStack()

/** The report that the top-selling products' screens show, as their click events name their screen. */
internal fun getTopSellingTab(): app.insights.ReportType = app.insights.ReportType.TopSellingProducts

/** A sorted column's tracking value ([PerformanceColumn.Companion.trackingSortByValue]) in the static form that the sort click calls. */
internal fun PerformanceColumn.Companion.toTrackingValue(column: PerformanceColumn?): String = column.trackingSortByValue()

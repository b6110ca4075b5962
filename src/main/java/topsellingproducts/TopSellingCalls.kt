package topsellingproducts

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.call
import androidx.navigation.NavOptionsBuilder
import app.ui.component.AppBarNavScope
import app.ui.component.GenericErrorPlaceholderScope
import app.dashboard.tracking.trackingScreenValue

/** NavOptionsBuilder.launchSingleTop under the short name that the top-selling products' navigation sets it by. */
internal fun NavOptionsBuilder.f(singleTop: Boolean) {
    launchSingleTop = singleTop
}

/** FontWeight.Medium under the short name that a product's insight sets its texts' weight by. */
internal fun androidx.compose.ui.text.font.FontWeight.Companion.c() = Medium

/** A click on the top-selling products' screen, tracked under that report's screen name. */
internal fun trackEvent(tracker: app.analytics.AnalyticsTracker, action: String) =
    tracker.track(analytics.AnalyticsEvent(app.insights.ReportType.TopSellingProducts.trackingScreenValue, action))

/** NavController.popBackStack under the short name that the top-selling products' back action calls. */
internal fun androidx.navigation.NavController.m0(): Boolean = popBackStack()

/** The report that the top-selling products' screens show, as their click events name their screen. */
internal fun getTopSellingTab(): app.insights.ReportType = app.insights.ReportType.TopSellingProducts

/** A sorted column's tracking value ([PerformanceColumn.Companion.trackingSortByValue]) in the static form that the sort click calls. */
internal fun PerformanceColumn.Companion.toTrackingValue(column: PerformanceColumn?): String = column.trackingSortByValue()

/** The app bar's back button in the decompiled form that hands the composer over (the top-selling products' app bar). */
internal fun AppBarNavScope.BackButton(onClick: () -> Unit, composer: Composer, changed: Int) = composer.call { BackButton(onClick = onClick) }

/** The error placeholder's refresh button in the same form (the top-selling products' list). */
internal fun GenericErrorPlaceholderScope.refreshButton(enabled: Boolean, onClick: () -> Unit, composer: Composer, changed: Int) =
    composer.call { refreshButton(enabled, onClick) }

/** A flag's value, in the getter form that the top-selling products' error placeholder reads it by. */
internal fun isEnabled(state: State<Boolean>): Boolean = state.value

/** The picked month in the getter form that the top-selling products' row click and month title read it by. */
internal fun getScrollSignalState(state: State<datetime.TrafficSourceItem>): datetime.TrafficSourceItem = state.value

/** Sets the column tooltip's visibility, as the row click hides it. */
internal fun androidx.compose.runtime.MutableState<Boolean>.setTooltipVisibleState(visible: Boolean) {
    value = visible
}

/** A product's insight route for a month, under the name and parameters that the row click builds it by. */
internal fun TopSellingRoute.InsightRoute.Companion.MainRoute(productId: Long, asTrafficSourceItem: datetime.TrafficSourceItem) =
    TopSellingRoute.InsightRoute.Main(productId, asTrafficSourceItem)

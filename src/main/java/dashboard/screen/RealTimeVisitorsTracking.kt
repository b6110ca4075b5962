package dashboard.screen

import analytics.AnalyticsEvent
import androidx.compose.runtime.State
import app.dashboard.tracking.trackingScreenValue
import app.insights.ReportType
import com.linecorp.renvizo.core.model.data.dashboard.trafficacquisition.RealTimeDataTimeframe

/** The tracker as the real-time visitors screen's actions name it. */
typealias AnalyticsTracker = analytics.AnalyticsTracker

/** A click on the real-time visitors screen, sent with the timeframe it shows. */
internal fun trackEventWithParams(tracker: AnalyticsTracker?, timeframe: State<RealTimeDataTimeframe>, clickInfo: String) {
    tracker?.track(AnalyticsEvent.create(ReportType.RealTimeVisitors.trackingScreenValue, clickInfo, "timeframe" to timeframe.value.trackingValue))
}

/** A timeframe choice's click event on a real-time screen; the choices name the click [clickTarget] or [click]. */
@JvmName("createWithClickTarget")
internal fun AnalyticsEvent.Companion.create(screen: String, clickTarget: String? = null, click: String? = null) =
    AnalyticsEvent(screen, clickTarget ?: click.orEmpty())

internal fun AnalyticsEvent(screenName: String, clickedComponent: String) = AnalyticsEvent(screenName, clickedComponent)

/** A click on the shop performance's screen, sent with the timeframe it shows (none while it is unknown). */
internal fun AnalyticsTracker.trackEvent(timeframe: State<RealTimeDataTimeframe?>, clickInfo: String) =
    track(AnalyticsEvent.create(ReportType.RealTimeShopPerformance.trackingScreenValue, clickInfo, *listOfNotNull(timeframe.value?.let { "timeframe" to it.trackingValue }).toTypedArray()))

/** The route of a summary's sheet on the shop performance's screen ([ScreenRoute.SummaryBottomSheet]), as its clicks name it. */
internal fun ScreenRoute.Companion.SummaryBottomSheetRoute(summary: dashboard.viewmodel.RealTimeShopPerformanceSummary) =
    ScreenRoute.SummaryBottomSheet(summary)

/** The shop performance's timeframe sheet ([ScreenRoute.TimeframePicker]), as its timeframe click names it. */
internal val ScreenRoute.Companion.TimeframePickerRoute: ScreenRoute get() = ScreenRoute.TimeframePicker

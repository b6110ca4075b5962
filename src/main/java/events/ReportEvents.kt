package events

import app.dashboard.tracking.timeframeParam
import app.dashboard.tracking.toTrackingScreenValue
import app.insights.ReportType
import com.linecorp.renvizo.core.model.data.dashboard.trafficacquisition.RealTimeDataTimeframe

/** A report's tracking screen name and the timeframe's event parameter, as the shop performance names them. */
fun trackingScreenName(type: ReportType): String = type.toTrackingScreenValue()

fun timeframeTrackingParam(timeframe: RealTimeDataTimeframe): Pair<String, String> = timeframeParam(timeframe)

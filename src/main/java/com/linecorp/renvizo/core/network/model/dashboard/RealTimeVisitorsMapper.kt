/*
 * Builds the domain real-time visitors snapshot from a response, holding the storefront-view and
 * user-visit headline metrics, a time series of both counts, and the response's start, end and
 * fetch times.
 */
package com.linecorp.renvizo.core.network.model.dashboard

import dashboard.metrics.RealTimeVisitorsInfo
import com.linecorp.renvizo.core.model.data.dashboard.trafficacquisition.RealTimeDataTimeframe

/**
 * The timeframe comes from the caller and is stored unchanged with the result.
 */
fun RealTimeVisitorsResponse.toRealTimeVisitors(
    timeframe: RealTimeDataTimeframe
): RealTimeVisitorsInfo {
    // Percentages are parsed from text with toFloatOrNull, so unparsable text gives null, and data
    // points keep the datasets' order.
    return RealTimeVisitorsInfo(
        storefrontView = RealTimeVisitorsInfo.Metric(
            total = data.storefrontView.total,
            percentage = data.storefrontView.percentage.toFloatOrNull()
        ),
        userVisit = RealTimeVisitorsInfo.Metric(
            total = data.userVisit.total,
            percentage = data.userVisit.percentage.toFloatOrNull()
        ),
        dataPoints = data.datasets.map { realtimeDataset ->
            RealTimeVisitorsInfo.DataPoint(
                timestamp = realtimeDataset.timestamp,
                totalUserVisit = realtimeDataset.totalUserVisit,
                totalStorefrontView = realtimeDataset.totalStorefrontView
            )
        },
        timeStarted = data.timeStarted,
        timeEnded = data.timeEnded,
        timeframe = timeframe,
        timeFetched = data.timeFetched
    )
}

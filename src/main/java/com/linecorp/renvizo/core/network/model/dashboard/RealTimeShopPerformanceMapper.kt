/*
 * Builds the domain real-time shop performance snapshot from a response, pairing the
 * product-visit, add-to-cart and place-order headline metrics with a per-timestamp series and the
 * response's start, end and fetch times, while the timeframe comes from the caller.
 */
package com.linecorp.renvizo.core.network.model.dashboard

import dashboard.metrics.RealTimeShopPerformance
import com.linecorp.renvizo.core.model.data.dashboard.trafficacquisition.RealTimeDataTimeframe

fun RealTimeShopPerformanceResponse.toRealTimeShopPerformance(
    timeframe: RealTimeDataTimeframe
): RealTimeShopPerformance {
    // Each percentage is parsed from text with toFloatOrNull, so unparsable text becomes null
    // rather than throwing, and dataPoints keep the datasets' order, one point per dataset.
    return RealTimeShopPerformance(
        productVisit = RealTimeShopPerformance.Metric(
            total = data.productVisit.total,
            percentage = data.productVisit.percentage.toFloatOrNull()
        ),
        addToCart = RealTimeShopPerformance.Metric(
            total = data.addToCart.total,
            percentage = data.addToCart.percentage.toFloatOrNull()
        ),
        placeOrder = RealTimeShopPerformance.Metric(
            total = data.placeOrder.total,
            percentage = data.placeOrder.percentage.toFloatOrNull()
        ),
        dataPoints = data.datasets.map { realtimeDataset ->
            RealTimeShopPerformance.DataPoint(
                timestamp = realtimeDataset.timestamp,
                totalProductVisit = realtimeDataset.totalProductVisit,
                totalAddToCart = realtimeDataset.totalAddToCart,
                totalPlaceOrder = realtimeDataset.totalPlaceOrder
            )
        },
        timeStarted = data.timeStarted,
        timeEnded = data.timeEnded,
        timeframe = timeframe,
        timeFetched = data.timeFetched
    )
}

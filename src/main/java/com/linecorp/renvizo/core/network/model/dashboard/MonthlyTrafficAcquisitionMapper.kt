/*
 * Turns a monthly traffic-acquisition response item into a domain entry, resolving its key to a
 * traffic source and copying the five totals unchanged.
 */
package com.linecorp.renvizo.core.network.model.dashboard

import dashboard.metrics.TrafficAcquisitionEntry
import com.linecorp.renvizo.core.model.data.dashboard.trafficacquisition.TrafficAcquisitionSource

fun MonthlyTrafficAcquisitionResponse.Item.toTrafficAcquisition(): TrafficAcquisitionEntry? {
    // A key with no matching source yields null instead of an entry.
    val source = TrafficAcquisitionSource.fromValue(key) ?: return null
    return TrafficAcquisitionEntry(
        source = source,
        totalVisitor = totalVisitor,
        totalVisit = totalVisit,
        totalAddToCart = totalAddToCart,
        totalOrder = totalOrder,
        totalConversionValue = totalConversionValue
    )
}

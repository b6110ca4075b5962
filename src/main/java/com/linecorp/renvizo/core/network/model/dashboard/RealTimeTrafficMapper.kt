/*
 * Maps one real-time visitors-by-entry-source response entry to its domain entry, keeping only the
 * visitor total.
 */
package com.linecorp.renvizo.core.network.model.dashboard

import dashboard.metrics.RealTimeVisitorsByEntrySourceListing
import com.linecorp.renvizo.core.model.data.dashboard.trafficacquisition.TrafficAcquisitionSource

fun RealTimeTrafficByEntrySourceResponse.Entry.toRealTimeTrafficByEntrySource(): RealTimeVisitorsByEntrySourceListing.Entry? {
    // Keys that match no traffic source yield null, so that entry is dropped.
    val source = TrafficAcquisitionSource.fromValue(key) ?: return null
    return RealTimeVisitorsByEntrySourceListing.Entry(
        source = source,
        totalVisitor = totalVisitor
    )
}

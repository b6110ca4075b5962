/*
 * Predicate that accepts every real-time visitor listing unconditionally.
 */
package app.repository

import dashboard.metrics.RealTimeVisitorsByEntrySourceListing

internal class AlwaysTrueVisitorFilter {
  suspend operator fun invoke(listing: RealTimeVisitorsByEntrySourceListing) = true
}

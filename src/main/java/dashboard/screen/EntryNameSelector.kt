/*
 * Maps a listing entry to its traffic source's name.
 */
package dashboard.screen

import dashboard.metrics.RealTimeVisitorsByEntrySourceListing

internal data object EntryNameSelector : (RealTimeVisitorsByEntrySourceListing.Entry) -> String {

    override fun invoke(entry: RealTimeVisitorsByEntrySourceListing.Entry): String =
        entry.trafficSource.name

}

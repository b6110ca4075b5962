/*
 * Maps a listing entry to its traffic source's drawable resource, with the result typed as Any.
 */
package dashboard.screen

import app.dashboard.data.drawableRes
import dashboard.metrics.RealTimeVisitorsByEntrySourceListing

internal data object EntryValueSelector : (RealTimeVisitorsByEntrySourceListing.Entry) -> Any {

    override fun invoke(entry: RealTimeVisitorsByEntrySourceListing.Entry): Any =
        entry.trafficSource.drawableRes

}

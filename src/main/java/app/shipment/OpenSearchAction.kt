/*
 * Logs a "search" event under "print_parcel" when a tracker exists, then calls onSearch.
 */
package app.shipment

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker

internal class OpenSearchAction(
    private val analytics: AnalyticsTracker?,
    private val onSearch: () -> Unit
) : () -> Unit {

    override fun invoke() {
        analytics?.trackEvent(AnalyticsEvent.create("print_parcel", "search"))
        onSearch()
    }
}

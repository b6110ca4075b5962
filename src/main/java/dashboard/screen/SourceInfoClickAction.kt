/*
 * Handles a click on a source's info button: it logs the click event with the entry's traffic
 * source as a parameter, then navigates to the traffic source route for that same source.
 */
package dashboard.screen

import analytics.AnalyticsTracker
import androidx.navigation.NavController
import kotlin.jvm.internal.Lambda
import dashboard.metrics.RealTimeVisitorsByEntrySourceListing
import tracking.entrySourceParam

/** Logs the info click and opens the traffic source details. */
internal class SourceInfoClickAction(
    private val entry: RealTimeVisitorsByEntrySourceListing.Entry2,
    private val navController: NavController,
    private val tracker: AnalyticsTracker,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        trackClick(tracker, "click_open_entry_source_info", entrySourceParam(entry.trafficSource))
        // The route is built from entry.trafficSource, the same value that was logged just above.
        navController.navigate(MonthlyTrafficAcquisitionRoutes.TrafficSourceRoute(entry.trafficSource).route)
    }
}

/*
 * Opens the sort sheet: logs a "sort_by" event when a tracker exists, then sets the shared
 * sortingSheetOpen state to true so composables that read it recompose.
 */
package app.shipment

import androidx.compose.runtime.MutableState
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker

internal class OpenSortBySheetAction(
    private val analytics: AnalyticsTracker?,
    private val sortingSheetOpen: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        analytics?.trackEvent(
            AnalyticsEvent.create("print_parcel", "sort_by")
        )
        sortingSheetOpen.value = true
    }
}

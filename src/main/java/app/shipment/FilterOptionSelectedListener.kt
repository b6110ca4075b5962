/*
 * Handles a filter option pick: logs a "print_parcel" event with the option's event value when a
 * tracker exists, then has the view model toggle that option.
 */
package app.shipment

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker

internal class FilterOptionSelectedListener(
    private val analytics: AnalyticsTracker?,
    private val viewModel: ShipmentViewModel
) : (FilterByOption) -> Unit {

    override fun invoke(filterByOption: FilterByOption) {
        analytics?.trackEvent(
            AnalyticsEvent.create("print_parcel", filterByOption.eventValue())
        )
        viewModel.toggleFilterOption(filterByOption = filterByOption)
    }
}

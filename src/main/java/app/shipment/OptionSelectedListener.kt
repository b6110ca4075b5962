/*
 * Handles a sort option pick in three ordered steps: log the option's event value when a tracker
 * exists, pass the option to the view model, then close the sort sheet through closeSortingOption
 * on the given coroutine scope.
 */
package app.shipment

import androidx.compose.runtime.MutableState
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import ui.bottomsheet.CouponListingState
import kotlinx.coroutines.CoroutineScope

internal class OptionSelectedListener(
    private val analytics: AnalyticsTracker?,
    private val viewModel: ShipmentViewModel,
    private val scope: CoroutineScope,
    private val sheetState: CouponListingState,
    private val sortingSheetOpen: MutableState<Boolean>
) : (ShipmentSortOption) -> Unit {

    override fun invoke(opt: ShipmentSortOption) {
        analytics?.trackEvent(
            AnalyticsEvent.create("print_parcel", opt.eventValue())
        )
        viewModel.onSortOptionChanged(opt)
        scope.closeSortingOption(
            sheetState = sheetState,
            sortingSheetOpen = sortingSheetOpen
        )
    }
}

package app.shipment

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import kotlinx.coroutines.launch

/** The shipment list's strings, as its decompiled pieces read them: the status and printed badges and the list's header. */
internal object FormOperation {
    val shipmentItemFirstBadgeLabel = R.string.shipment_status_ready_to_ship
    val shipmentItemSecondBadgeLabel = R.string.shipment_status_on_delivery
    val shipmentItemThirdBadgeLabel = R.string.shipment_status_shipped
    val shipmentItemPrintBadgeLabel = R.string.shipment_printed
    val shipmentListHeaderLabel = R.string.shipment_list_header
}

/** The shipment row's printed mark. */
internal object DrawableIds {
    val printIcon = R.drawable.ic_shipment_print
}

/** The app bar's sort, search and clear-search icons. */
@Composable
internal fun ShipmentSortIcon() = Icon(painterResource(R.drawable.ic_sort), contentDescription = null)

@Composable
internal fun ShipmentSearchIcon() = Icon(painterResource(R.drawable.ic_search), contentDescription = null)

@Composable
internal fun ShipmentClearSearchIcon() = Icon(Icons.Default.Clear, contentDescription = null)

/** LazyPagingItems.retry() under the short name that the retry action calls. */
internal fun <T : Any> o5.b_2<T>.l() = retry()

/** The list's filter chips: the shipment filters under the name that the list's pieces use. */
typealias FilterByOption = ShipmentFilterOption

/** An option's analytics target, such as "sort_last_update_desc" or "filter_pending_print". */
internal fun ShipmentSortOption.eventValue() = "sort_" + name.snakeCase()

internal fun ShipmentFilterOption.eventValue() = "filter_" + name.snakeCase()

private fun String.snakeCase() = replace(Regex("(?<=[a-z])(?=[A-Z])"), "_").lowercase()

/** Hides the sort sheet, then takes it out of the composition (the sort option's listener). */
internal fun mb0.m0_2.closeSortingOption(sheetState: ui.bottomsheet.CouponListingState, sortingSheetOpen: androidx.compose.runtime.MutableState<Boolean>) {
    launch {
        sheetState.hide()
        sortingSheetOpen.value = false
    }
}

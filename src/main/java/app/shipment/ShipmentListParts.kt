package app.shipment

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.runtime.call
import kotlinx.coroutines.CoroutineScope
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

/** The app bar's sort, search and clear-search icons, described by their button's label. */
@Composable
internal fun ShipmentSortIcon(label: String) = Icon(painterResource(R.drawable.ic_sort), contentDescription = label)

@Composable
internal fun ShipmentSearchIcon(label: String) = Icon(painterResource(R.drawable.ic_search), contentDescription = label)

@Composable
internal fun ShipmentClearSearchIcon(label: String) = Icon(Icons.Default.Clear, contentDescription = label)

/** The list's filter chips: the shipment filters under the name that the list's pieces use. */
typealias FilterByOption = ShipmentFilterOption

/** An option's analytics target, such as "sort_last_update_desc" or "filter_pending_print". */
internal fun ShipmentSortOption.eventValue() = "sort_" + name.snakeCase()

internal fun ShipmentFilterOption.eventValue() = "filter_" + name.snakeCase()

private fun String.snakeCase() = replace(Regex("(?<=[a-z])(?=[A-Z])"), "_").lowercase()

/** Hides the sort sheet, then takes it out of the composition (the sort option's listener). */
internal fun CoroutineScope.closeSortingOption(sheetState: ui.bottomsheet.CouponListingState, sortingSheetOpen: androidx.compose.runtime.MutableState<Boolean>) {
    launch {
        sheetState.hide()
        sortingSheetOpen.value = false
    }
}

/** The icons of the shipment list's singletons: the app bar's sort, search and clear, the list's error and its retry. */
internal object ShipmentIcons {
    val topBarNav = R.drawable.ic_sort; val secondNav = R.drawable.ic_search; val thirdNav = R.drawable.ic_close
    val listError = R.drawable.ic_error; val tryAgain = R.drawable.ic_retry
}

/** The strings of the shipment list's singletons: the print button, the selection's total and count, retry and the empty list. */
internal object ShipmentStrings {
    val buttonLabel = R.string.shipment_print_button; val totalLabel = R.string.shipment_total_label
    val countLabel = R.string.shipment_count_label; val tryAgainLabel = R.string.shipment_try_again
    val emptyMessage = R.string.shipment_empty_message
}

/** The placeholder row in the decompiled call form (a null modifier is left to its default). */
internal fun ShipmentPlaceholderItem(modifier: androidx.compose.ui.Modifier?, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) =
    composer.call { ShipmentPlaceholderItem(modifier ?: androidx.compose.ui.Modifier) }

/** The filter chips' type under the name that the filter panel uses, and a chip's key. */
typealias GetPayoutBankListUseCase = ShipmentFilterOption

val ShipmentFilterOption.key: String get() = name

/** The list header's sort heading and count in the positional form that the header panel calls. */
@Composable
internal fun app.promotion2.ListHeaderContentScope.LeadingHeading(
    icon: @Composable () -> Unit, content: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit, onClick: () -> Unit, modifier: androidx.compose.ui.Modifier,
) = LeadingHeading(onClick = onClick, modifier = modifier, icon = icon, content = content)

@Composable
internal fun app.promotion2.ListHeaderContentScope.SupportingText(text: String, modifier: androidx.compose.ui.Modifier) = trailingHeadingText(text, modifier)

/** The list header with its Boolean named as the header panel names it: whether the header pads itself (the list pads it already). */
@Composable
internal fun ListHeader(modifier: androidx.compose.ui.Modifier, enabled: Boolean, content: @Composable app.promotion2.ListHeaderContentScope.() -> Unit) =
    app.promotion2.ListHeader(modifier, enabled, content)

/*
 * Composable app-bar action area whose buttons change with the search query. It reads
 * searchQuery.value during composition, so a change to the query recomposes this content. A blank
 * query shows the sort and search buttons, and any other text shows only the clear button. Each
 * click goes to a small function-object class that logs analytics when a tracker is given, then
 * updates shared state or calls the supplied callback.
 */
package app.shipment

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.analytics.AnalyticsTracker
import app.ui.component.AndroidNavIconButton

internal class AppBarActionsContent(
    private val onClear: () -> Unit,
    private val searchQuery: State<String>,
    private val analytics: AnalyticsTracker?,
    private val sortingSheetOpen: MutableState<Boolean>,
    private val onSearch: () -> Unit
) {

    @Composable
    operator fun invoke(
        scope: RowScope
    ) {
        with(scope) {
            // isBlank treats whitespace-only text as blank, so a query of "  " still shows the
            // sort and search buttons.
            if (searchQuery.value.isBlank()) {
                AndroidNavIconButton(
                    onClick = OpenSortBySheetAction(
                        analytics = analytics,
                        sortingSheetOpen = sortingSheetOpen
                    ),
                    contentDescription = "Open sort by bottom sheet",
                    icon = {
                        ShipmentSortIcon(it)
                    }
                )
                AndroidNavIconButton(
                    onClick = OpenSearchAction(
                        analytics = analytics,
                        onSearch = onSearch
                    ),
                    contentDescription = "Open search screen",
                    icon = {
                        ShipmentSearchIcon(it)
                    }
                )
            } else {
                // Remembered and keyed on onClear, so a new wrapper is built only when that
                // callback changes; the two action objects above are built again on each
                // recomposition.
                val clearSearch = remember(onClear) { ClearSearchAction(onClear = onClear) }
                AndroidNavIconButton(
                    onClick = clearSearch,
                    contentDescription = "Clear search",
                    icon = {
                        ShipmentClearSearchIcon(it)
                    }
                )
            }
        }
    }
}

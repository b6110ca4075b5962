package product.listing.ui

import androidx.compose.runtime.State
import app.ui.state.FilterTagSelectionState
import app.product.filter.FilterTag2

/**
 * Reads value, so a composable using this recomposes when the list changes.
 */
val State<List<FilterTagSelectionState.Item<FilterTag2>>>.itemList: List<FilterTagSelectionState.Item<FilterTag2>>
    get() = value

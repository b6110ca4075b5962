/*
 * Lets callers read a State of filter tag items as itemList, which returns its current value.
 */
package product.listing.ui

import androidx.compose.runtime.State
import app.ui.state.FilterTagSelectionState
import app.product.filter.FilterTag

val State<List<FilterTagSelectionState.Item<FilterTag>>>.itemList: List<FilterTagSelectionState.Item<FilterTag>>
    get() = value

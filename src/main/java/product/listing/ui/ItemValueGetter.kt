/*
 * Returns the tag held by a filter-tag selection item, typed as Any?.
 */
package product.listing.ui

import app.product.filter.FilterTag
import app.ui.state.FilterTagSelectionState

val ItemValueGetter: (FilterTagSelectionState.Item<FilterTag>) -> Any? = { item -> item.tag }

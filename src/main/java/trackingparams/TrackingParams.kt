package trackingparams

import app.ui.state.FilterTagSelectionState
import feature.welmetia.filter.ListingTab
import tracking.param

/** The flash-sale listing's event parameters: the tab tapped (by its name) and the picked filter tags. */
fun tabParam(tabIndex: Int): Pair<String, String> = "tab" to ListingTab.entries[tabIndex].name.lowercase()

fun filterParam(tagsState: FilterTagSelectionState<*>): Pair<String, String> = tagsState.param()

package app.inventory.tracking

import app.ui.state.FilterTagSelectionState
import com.linecorp.renvizo.feature.inventory.model.FilterTag

/** The filters' tracking pair, as the listing and the search call it. */
fun getFiltersTrackingKeyValue(filters: FilterTagSelectionState<FilterTag>) = filters.trackingKeyValue
fun filterTrackingParam(filters: FilterTagSelectionState<FilterTag>) = filters.trackingKeyValue

package app.welmetia.listing

import app.ui.state.FilterTagSelectionState

/** Whether a filter tag is picked, under the name that the promotion filters read it by. */
internal val FilterTagSelectionState.Item<*>.isSelected: Boolean get() = selected

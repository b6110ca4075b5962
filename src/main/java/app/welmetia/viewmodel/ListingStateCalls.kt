package app.welmetia.viewmodel

import app.ui.state.FilterTagSelectionState

/** The tags' selection flow, under the name the listing view model reads it by. */
internal val <T> FilterTagSelectionState<T>.selection get() = itemsFlow

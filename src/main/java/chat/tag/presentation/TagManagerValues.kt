package chat.tag.presentation

import ui.ListingScreenState

/** The tag name being typed. */
internal val ListingScreenState.name: String get() = text

package text

import textinput.ListingScreenState

/** The string as a field value with the cursor at its end, in the receiver form (see fromString). */
fun String.fromString(): ListingScreenState = fromString(this)

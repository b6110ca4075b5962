package text

import textinput.ListingScreenState
import textstyle.TextStyle

// Wraps the string with the cursor placed after its last character.
fun fromString(string: String): ListingScreenState {
    // For "abc" the cursor is placed at offset 3, after the last character.
    return ListingScreenState(string, TextStyle.cursorAt(string.length))
}

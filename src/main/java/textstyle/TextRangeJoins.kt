package textstyle

import androidx.compose.ui.text.TextRange

/** Text ranges under the name that the text helpers call them by: cursorAt is a collapsed range. */
object TextStyle {
    fun cursorAt(index: Int): TextRange = TextRange(index)
}

/** Compose's text overflow under the name the coupon detail's terms text gives it. */
typealias Overflow = androidx.compose.ui.text.style.TextOverflow

package app.flex

import androidx.annotation.ColorInt

/** A flex message's colour, as the parser reads it from its hex text (`FlexParser.parseColor`); [value] is what views paint with. */
data class FlexColor(@ColorInt val colorValue: Int) {
    @get:ColorInt
    val value: Int get() = colorValue
}

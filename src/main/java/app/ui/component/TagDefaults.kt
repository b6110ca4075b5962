package app.ui.component

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.paletteColor1
import app.ui.paletteColor28
import app.ui.paletteColor29
import app.ui.paletteColor4
import app.ui.paletteColor8

/** A tag's shape and the gap between tags in a row. */
object TagDefaults {
    val shape = RoundedCornerShape(4.dp)
    val spacing = 8.dp
}

/** A tag's colours when selected (background, content) and unselected (border). */
enum class TagColor(val backgroundColor: Color, val contentColor: Color, val borderColor: Color) {
    Grey(paletteColor4, paletteColor1, paletteColor8),
    Blue(paletteColor29, paletteColor28, paletteColor28),
}

/** A tag's text size, paddings and height. */
enum class TagSize(val textSize: TextUnit, val paddingWithIcon: Dp, val paddingWithoutIcon: Dp, val height: Dp) {
    Default(14.sp, 12.dp, 8.dp, 32.dp),
}

/** The scope of a tag's icons, which offers its close icon. */
typealias TagIconScope = TagCloseIcon

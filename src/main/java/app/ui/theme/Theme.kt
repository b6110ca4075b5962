package app.ui.theme

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.bottomBorder

// The app theme's tokens under the names that the components import them by: fonts from app.ui's
// families, colours from its palette.

val AppFontFamily: FontFamily get() = app.ui.appFontFamily
val DefaultFontFamily: FontFamily get() = app.ui.appFontFamily
val bodyFontFamily: FontFamily get() = app.ui.bodyFontFamily
val headingFontFamily: FontFamily get() = app.ui.headingFontFamily
val titleFontFamily: FontFamily get() = app.ui.headingFontFamily

object AppFonts {
    val fontFamily: FontFamily get() = app.ui.appFontFamily
}

val paletteColor1: Color get() = app.ui.paletteColor1
val paletteColor3: Color get() = app.ui.paletteColor3
val paletteColor6: Color get() = app.ui.paletteColor6
val paletteColor7: Color get() = app.ui.paletteColor7

val PrimaryColor: Color get() = app.ui.paletteColor26
val accentColor: Color get() = app.ui.paletteColor26
val ThemeBackground: Color get() = app.ui.paletteColor1
val ScreenBackground: Color get() = app.ui.paletteColor6
val ContentTextColor: Color get() = app.ui.paletteColor1
val primaryTextColor: Color get() = app.ui.paletteColor1
val secondaryTextColor: Color get() = app.ui.paletteColor3
val linkTextColor: Color get() = app.ui.paletteColor31
val TitleTextColor: Color get() = app.ui.paletteColor1
val TitleColor: Color get() = app.ui.paletteColor1
val TitleSelectedColor: Color get() = app.ui.paletteColor26
val TitleDisabledColor: Color get() = app.ui.paletteColor7
val DescriptionColor: Color get() = app.ui.paletteColor3
val DescriptionDisabledColor: Color get() = app.ui.paletteColor7
val CountLabelTextColor: Color get() = app.ui.paletteColor26
val DisabledColor: Color get() = app.ui.paletteColor7
val OutlineColor: Color get() = app.ui.paletteColor8

/** The text style that the components build theirs from. */
val BaseTextStyle: TextStyle get() = TextStyle(fontFamily = app.ui.appFontFamily, color = app.ui.paletteColor1, fontSize = 14.sp)

/** A button's label: the base style in medium weight. */
fun buttonTextStyle(base: TextStyle): TextStyle = base.copy(fontWeight = FontWeight.Medium)

/** The app's named text styles, as the screens read them (`appTypography.body`, `appTypography().disclaimer`). */
object appTypography {
    val body: TextStyle get() = app.ui.getTypography.body1.copy(fontFamily = app.ui.bodyFontFamily)
    val disclaimer: TextStyle get() = app.ui.getTypography.caption.copy(color = app.ui.paletteColor3)
    operator fun invoke(): appTypography = this
}

/** A 1dp divider along the bottom edge, indented at both ends. */
fun Modifier.divider(startIndent: Dp = 0.dp, endIndent: Dp = 0.dp): Modifier = drawBehind {
    val y = size.height - 0.5.dp.toPx()
    drawLine(app.ui.paletteColor8, Offset(startIndent.toPx(), y), Offset(size.width - endIndent.toPx(), y), 1.dp.toPx())
}

/** A line of the given width along the bottom edge, in the divider colour. */
fun Modifier.bottomBorder(width: Dp): Modifier = bottomBorder(width, SolidColor(app.ui.paletteColor8))

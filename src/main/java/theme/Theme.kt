package theme

import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.ComposeView
import app.ui.setThemedContent as appSetThemedContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.paletteColor1
import app.ui.paletteColor2
import app.ui.paletteColor26
import app.ui.paletteColor3
import app.ui.paletteColor8

// The app theme's tokens under the names the screens import them by: fonts and typography from
// app.ui's, colours from its palette.

@get:JvmName("getAppFontFamilyCapitalized")
val AppFontFamily: FontFamily get() = app.ui.appFontFamily
val appFontFamily: FontFamily get() = app.ui.appFontFamily
val defaultFontFamily: FontFamily get() = app.ui.appFontFamily
val bodyFontFamily: FontFamily get() = app.ui.bodyFontFamily
/** The links' font in a text (the MyPayment terms' links). */
val LinkFontFamily: FontFamily get() = app.ui.appFontFamily
val headingFontFamily: FontFamily get() = app.ui.headingFontFamily

/** The app's font family, as the product search's field reads it. */
fun appFontFamily(): FontFamily = app.ui.appFontFamily

/** The app's font family, as the product selection's sort header reads it. */
object AppFonts {
    fun fontFamily(): FontFamily = app.ui.appFontFamily
}

val DefaultTextColor: Color get() = paletteColor1
val TitleTextColor: Color get() = paletteColor1
val DividerColor: Color get() = paletteColor8
val Grey: Color get() = paletteColor3
val UnselectedTextColor: Color get() = paletteColor3
val SelectedTextColor: Color get() = paletteColor26
val RefreshIndicatorColor: Color get() = paletteColor26
val tabIndicatorColor: Color get() = paletteColor26

val LocalContentColor get() = androidx.compose.material3.LocalContentColor

val DefaultTextStyle: TextStyle get() = TextStyle(fontFamily = app.ui.appFontFamily, color = paletteColor1, fontSize = 14.sp)

fun titleStyle(base: TextStyle): TextStyle =
    base.copy(fontFamily = app.ui.headingFontFamily, fontWeight = FontWeight.Bold, fontSize = 18.sp)

/** The app's typography, by the style names the screens read. */
object Typography {
    val body1: TextStyle get() = app.ui.getTypography.body1
    val bodySmall: TextStyle get() = app.ui.getTypography.body2
}

/** The theme as the decompiled callers read it: its typography at the current composition. */
object AppTheme {
    const val stable = 6

    fun typographyAt(composer: Composer, changed: Int): Typography = app.ui.getTypography

    /** The app's theme around the content (app.ui's AppTheme), as the web view activity wraps its screen. */
    @Composable
    operator fun invoke(content: @Composable () -> Unit) = app.ui.AppTheme(content)
}

/** Error messages under a field or a prompt: the caption style in the error red. */
val androidx.compose.material.Typography.errorText: TextStyle get() = caption.copy(color = app.ui.paletteColor19)

/** ProvideTextStyle in the decompiled form: `text` is the content drawn with the style. */
fun Text(style: TextStyle, text: Any, composer: Composer, changed: Int) = s0.z3_2.a(style, text, composer, changed)

/** A line of the given width along the bottom edge. */
fun Modifier.bottomBorder(width: Dp, brush: Brush): Modifier = drawBehind {
    val y = size.height - width.toPx() / 2
    drawLine(brush, Offset(0f, y), Offset(size.width, y), width.toPx())
}

/** A 1dp divider along the bottom edge, starting after the indent. */
fun Modifier.bottomDivider(startIndent: Dp = 0.dp): Modifier = drawBehind {
    val y = size.height - 0.5.dp.toPx()
    drawLine(DividerColor, Offset(startIndent.toPx(), y), Offset(size.width, y), 1.dp.toPx())
}

/** An app bar's bottom edge (the tag manager's). */
fun Modifier.appBarDecoration(): Modifier = bottomDivider()

/** The card look of form sections: white, rounded, with a light outline. */
fun Modifier.decorated(): Modifier =
    border(1.dp, paletteColor8, RoundedCornerShape(8.dp)).background(Color.White, RoundedCornerShape(8.dp))

/** The app's theme around an activity's or a ComposeView's content (app.ui's setThemedContent). */
fun ComponentActivity.setThemedContent(content: @Composable () -> Unit) = appSetThemedContent(content)

fun ComposeView.setThemedContent(content: @Composable () -> Unit) = appSetThemedContent(content)

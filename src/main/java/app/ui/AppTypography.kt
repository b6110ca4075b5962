package app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.locale.AppLocale

/** The app's text styles by the names the components read them (from its typography). */
object AppTypography {
    val h1: TextStyle get() = getTypography.h1
    val headline: TextStyle get() = getTypography.h4
    val body: TextStyle get() = getTypography.body1.copy(fontFamily = bodyFontFamily)
    val caption: TextStyle get() = getTypography.caption.copy(fontFamily = bodyFontFamily)
    val Small: TextStyle get() = getTypography.body2.copy(fontFamily = bodyFontFamily)
    val Tiny: TextStyle get() = TextStyle(fontFamily = bodyFontFamily, fontWeight = FontWeight.Normal, fontSize = 12.sp, lineHeight = 18.sp)
    val AppFont: TextStyle get() = TextStyle(fontFamily = appFontFamily, fontSize = 14.sp)
    val titleFontFamily: FontFamily get() = headingFontFamily
    val messageFontFamily: FontFamily get() = bodyFontFamily
}

/** A loading placeholder (a shimmer) over the element while visible. */
fun Modifier.placeholder(visible: Boolean): Modifier = shimmerPlaceholder(visible)

/** The loading placeholder, under the name that the inventory editor's counts and name use. */
fun Modifier.applyVisibility(visible: Boolean): Modifier = placeholder(visible)

/** The app's current locale as a java.util.Locale, remembered while it stays the same. */
@Composable
fun AppLocale.Companion.rememberJavaLocale(): java.util.Locale =
    androidx.compose.ui.text.intl.Locale.rememberCurrentAsJavaLocale()

@Composable
@JvmName("rememberJavaLocaleFor")
fun rememberJavaLocale(locale: AppLocale.Companion): java.util.Locale = locale.rememberJavaLocale()

@JvmName("rememberJavaLocaleOf")
fun rememberJavaLocale(locale: AppLocale.Companion, composer: Composer, changed: Int): java.util.Locale =
    composer.call { locale.rememberJavaLocale() }

/** A list item's look: a divider along its bottom, inset from the start. */
fun Modifier.itemDecoration(): Modifier = bottomBorder(width = 1.dp, inset = 16.dp)

/** The first item of a section: set off from what is above by [top], with the item's divider. */
fun Modifier.sectionDecoration(top: Dp): Modifier = padding(top = top).itemDecoration()

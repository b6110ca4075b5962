package app.ui

import androidx.compose.material.Typography
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.sp

val appFontFamily = FontFamily(
    Font(R.font.app_font_regular, FontWeight.d()),
    Font(R.font.app_font_semibold, FontWeight.b()),
    Font(R.font.app_font_medium, FontWeight.c()),
    Font(R.font.app_font_bold, FontWeight.a())
)
val headingFontFamily = FontFamily(
    Font(R.font.heading_font_regular, FontWeight.d()),
    Font(R.font.heading_font_medium, FontWeight.c())
)
val bodyFontFamily = FontFamily(
    Font(R.font.body_font_regular, FontWeight.d()),
    Font(R.font.body_font_medium, FontWeight.c()),
    Font(R.font.body_font_bold, FontWeight.a())
)
val getAppFontFamily: FontFamily
    get() = appFontFamily
val getHeadingFontFamily: FontFamily
    get() = headingFontFamily
val getBodyFontFamily: FontFamily
    get() = bodyFontFamily
/**
 * A new style is built on every read. Its family follows the receiver's a() style, so it changes
 * with the Typography it is called on.
 */
val Typography.errorMessage: TextStyle
    get() = TextStyle(
        color = errorColor,
        fontFamily = a().fontFamily,
        fontWeight = FontWeight.c(),
        fontSize = 14.sp,
        lineHeight = 22.sp
    )
/**
 * The receiver is not read: the family is fixed to bodyFontFamily and the color to pageTitleColor.
 */
val Typography.pageTitle: TextStyle
    get() = TextStyle(
        color = pageTitleColor,
        fontFamily = bodyFontFamily,
        fontWeight = FontWeight.a(),
        fontSize = 16.sp,
        lineHeight = 24.sp
    )
/**
 * Same metrics as errorMessage but with no color, so the color comes from where the text is drawn.
 */
val Typography.formFieldDescription: TextStyle
    get() = TextStyle(
        fontFamily = a().fontFamily,
        fontWeight = FontWeight.c(),
        fontSize = 14.sp,
        lineHeight = 22.sp
    )
// Styles without their own font family fall back to headingFontFamily.
private val typography: Typography = Typography(
    defaultFontFamily = headingFontFamily,
    h1 = TextStyle(
        fontFamily = bodyFontFamily,
        fontWeight = FontWeight.a(),
        fontSize = 32.sp,
        lineHeight = 42.sp
    ),
    h2 = TextStyle(
        fontFamily = bodyFontFamily,
        fontWeight = FontWeight.a(),
        fontSize = 24.sp,
        lineHeight = 32.sp
    ),
    h3 = TextStyle(
        fontFamily = bodyFontFamily,
        fontWeight = FontWeight.a(),
        fontSize = 20.sp,
        lineHeight = 28.sp
    ),
    h4 = TextStyle(
        fontFamily = bodyFontFamily,
        fontWeight = FontWeight.a(),
        fontSize = 18.sp,
        lineHeight = 26.sp
    ),
    h5 = TextStyle(
        fontFamily = bodyFontFamily,
        fontWeight = FontWeight.c(),
        fontSize = 14.sp,
        lineHeight = 22.sp
    ),
    h6 = TextStyle(
        fontFamily = bodyFontFamily,
        fontWeight = FontWeight.a(),
        fontSize = 20.sp,
        lineHeight = 24.sp
    ),
    body1 = TextStyle(
        fontWeight = FontWeight.d(),
        fontSize = 16.sp,
        lineHeight = 24.sp,
        platformStyle = PlatformTextStyle(includeFontPadding = false),
        lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.a(), LineHeightStyle.Trim.b())
    ),
    body2 = TextStyle(
        fontWeight = FontWeight.c(),
        fontSize = 14.sp,
        lineHeight = 22.sp,
        platformStyle = PlatformTextStyle(includeFontPadding = false),
        lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.a(), LineHeightStyle.Trim.b())
    ),
    button = TextStyle(
        fontWeight = FontWeight.c(),
        fontSize = 14.sp,
        lineHeight = 24.sp
    ),
    caption = TextStyle(
        fontWeight = FontWeight.c(),
        fontSize = 12.sp,
        lineHeight = 16.sp
    ),
    overline = TextStyle(
        fontFamily = bodyFontFamily,
        fontWeight = FontWeight.c(),
        fontSize = 12.sp,
        letterSpacing = 1.5.sp
    )
)
/**
 * Built once on first use and then shared by every caller.
 */
private val standaloneCaptionStyle: Lazy<TextStyle> = lazy {
    TextStyle(
        fontFamily = headingFontFamily,
        fontWeight = FontWeight.c(),
        fontSize = 12.sp,
        lineHeight = 18.sp
    )
}
/**
 * The receiver is not read; every Typography returns this same cached style.
 */
val Typography.standaloneCaption: TextStyle
    get() = standaloneCaptionStyle.value
/**
 * Copies the receiver's c() style and keeps everything from it except the size and the family: for
 * example, any weight it sets stays the same.
 */
val Typography.actionButton: TextStyle
    get() = c().copy(fontSize = 16.sp, fontFamily = bodyFontFamily)
/**
 * Always returns the one shared instance, so every theme using it has identical styles.
 */
val getTypography: Typography
    get() = typography

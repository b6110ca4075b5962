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
    Font(R.font.app_font_regular, FontWeight.Normal),
    Font(R.font.app_font_semibold, FontWeight.SemiBold),
    Font(R.font.app_font_medium, FontWeight.Medium),
    Font(R.font.app_font_bold, FontWeight.Bold)
)
val headingFontFamily = FontFamily(
    Font(R.font.heading_font_regular, FontWeight.Normal),
    Font(R.font.heading_font_medium, FontWeight.Medium)
)
val bodyFontFamily = FontFamily(
    Font(R.font.body_font_regular, FontWeight.Normal),
    Font(R.font.body_font_medium, FontWeight.Medium),
    Font(R.font.body_font_bold, FontWeight.Bold)
)
val getAppFontFamily: FontFamily
    get() = appFontFamily
val getHeadingFontFamily: FontFamily
    get() = headingFontFamily
val getBodyFontFamily: FontFamily
    get() = bodyFontFamily
/**
 * A new style is built on every read. Its family follows the receiver's body1 style, so it changes
 * with the Typography it is called on.
 */
val Typography.errorMessage: TextStyle
    get() = TextStyle(
        color = errorColor,
        fontFamily = body1.fontFamily,
        fontWeight = FontWeight.Medium,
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
        fontWeight = FontWeight.Bold,
        fontSize = 16.sp,
        lineHeight = 24.sp
    )
/**
 * Same metrics as errorMessage but with no color, so the color comes from where the text is drawn.
 */
val Typography.formFieldDescription: TextStyle
    get() = TextStyle(
        fontFamily = body1.fontFamily,
        fontWeight = FontWeight.Medium,
        fontSize = 14.sp,
        lineHeight = 22.sp
    )
// Styles without their own font family fall back to headingFontFamily.
internal val typography: Typography = Typography(
    defaultFontFamily = headingFontFamily,
    h1 = TextStyle(
        fontFamily = bodyFontFamily,
        fontWeight = FontWeight.Bold,
        fontSize = 32.sp,
        lineHeight = 42.sp
    ),
    h2 = TextStyle(
        fontFamily = bodyFontFamily,
        fontWeight = FontWeight.Bold,
        fontSize = 24.sp,
        lineHeight = 32.sp
    ),
    h3 = TextStyle(
        fontFamily = bodyFontFamily,
        fontWeight = FontWeight.Bold,
        fontSize = 20.sp,
        lineHeight = 28.sp
    ),
    h4 = TextStyle(
        fontFamily = bodyFontFamily,
        fontWeight = FontWeight.Bold,
        fontSize = 18.sp,
        lineHeight = 26.sp
    ),
    h5 = TextStyle(
        fontFamily = bodyFontFamily,
        fontWeight = FontWeight.Medium,
        fontSize = 14.sp,
        lineHeight = 22.sp
    ),
    h6 = TextStyle(
        fontFamily = bodyFontFamily,
        fontWeight = FontWeight.Bold,
        fontSize = 20.sp,
        lineHeight = 24.sp
    ),
    body1 = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = 16.sp,
        lineHeight = 24.sp,
        platformStyle = PlatformTextStyle(includeFontPadding = false),
        lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None)
    ),
    body2 = TextStyle(
        fontWeight = FontWeight.Medium,
        fontSize = 14.sp,
        lineHeight = 22.sp,
        platformStyle = PlatformTextStyle(includeFontPadding = false),
        lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None)
    ),
    button = TextStyle(
        fontWeight = FontWeight.Medium,
        fontSize = 14.sp,
        lineHeight = 24.sp
    ),
    caption = TextStyle(
        fontWeight = FontWeight.Medium,
        fontSize = 12.sp,
        lineHeight = 16.sp
    ),
    overline = TextStyle(
        fontFamily = bodyFontFamily,
        fontWeight = FontWeight.Medium,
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
        fontWeight = FontWeight.Medium,
        fontSize = 12.sp,
        lineHeight = 18.sp
    )
}
/**
 * The receiver is not read; every Typography returns this same cached style.
 */
val Typography.standaloneCaption: TextStyle
    get() = standaloneCaptionStyle.value

/** [standaloneCaption] under its getter's name, as the Thai Post terms call it. */
@JvmName("standaloneCaptionOf")
fun Typography.getStandaloneCaption(): TextStyle = standaloneCaption


/**
 * Copies the receiver's button style and keeps everything from it except the size and the family: for
 * example, any weight it sets stays the same.
 */
val Typography.actionButton: TextStyle
    get() = button.copy(fontSize = 16.sp, fontFamily = bodyFontFamily)
/**
 * Always returns the one shared instance, so every theme using it has identical styles.
 */
val getTypography: Typography
    get() = typography

fun formFieldDescriptionStyle(typography: Typography): TextStyle = typography.formFieldDescription

fun errorMessageStyle(typography: Typography): TextStyle = typography.errorMessage

/** The app's error message style in the given colours' error colour (the juristic contact section's errors). */
/** The app's error message style, read through material3's typography (the individual form's shop address errors). */
val androidx.compose.material3.Typography.errorMessageStyle: TextStyle
    @androidx.compose.runtime.Composable get() = errorMessageStyle(androidx.compose.material.MaterialTheme.typography)

fun errorMessageStyle(colors: androidx.compose.material.Colors): TextStyle = getTypography.errorMessage.copy(color = colors.error)

/** The action button's style of the theme's typography, as the field decoration reads it (s0.t1_2). */
fun s0.t1_2.ThemeTypography.actionButtonStyle(): TextStyle = typography.actionButton

/** The body font, for regular and semi-bold texts of the dialogs (the weight picks the face). */
val regularFontFamily: FontFamily get() = bodyFontFamily
val semiBoldFontFamily: FontFamily get() = appFontFamily

/** The app's typography (the theme's), as the shipment list's app bar reads it. */
@androidx.compose.runtime.Composable
fun getAppTypography(): Typography = androidx.compose.material.MaterialTheme.typography

/** The app bar title's style, under the name the shipment list's app bar reads it by. */
fun Typography.getAppFontFamily(): TextStyle = pageTitle

package theme

import androidx.compose.ui.graphics.Color

// More of the theme's colours by the names the screens import them by, from app.ui's palette.

val AccentColor: Color get() = app.ui.paletteColor26

/** The required mark's colour, called through its file's name as the decompiled form labels call it. */
object AppColorsKt {
    fun getRequiredMarkColor(): Color = app.ui.AppColors.requiredMarkColor
}

val PrimaryColor: Color get() = app.ui.paletteColor26
val paletteColor3: Color get() = app.ui.paletteColor3
val paletteColor26: Color get() = app.ui.paletteColor26
val paletteColor27: Color get() = app.ui.paletteColor27
val TextPrimary: Color get() = app.ui.paletteColor1
val TextSecondary: Color get() = app.ui.paletteColor3
val LinkColor: Color get() = app.ui.paletteColor31
val LinkTextColor: Color get() = app.ui.paletteColor31
val InfoTextColor: Color get() = app.ui.paletteColor31
val CountLabelColor: Color get() = app.ui.paletteColor26
val CountLabelTextColor: Color get() = app.ui.paletteColor26
val SaleAmountColor: Color get() = app.ui.paletteColor19
val ViewerBackground: Color get() = Color.Black
val colorUiIconNormal: Color get() = app.ui.paletteColor2
val colorUiBgNormal: Color get() = app.ui.paletteColor6

fun getPaletteColor1(): Color = app.ui.paletteColor1
fun getPaletteColor9(): Color = app.ui.paletteColor9

/** Named text styles (`appTypography.body`, `appTypography.title`). */
object appTypography {
    val body: androidx.compose.ui.text.TextStyle get() = designsystem.appTypography.body
    val title: androidx.compose.ui.text.TextStyle get() = designsystem.appTypography.title
}

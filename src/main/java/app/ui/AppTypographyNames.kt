package app.ui

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** Named text styles (`appTypography.body`, `.heading`, ...) from the app's typography. */
object appTypography {
    val body: TextStyle get() = AppTypography.body
    val heading: TextStyle get() = getTypography.h4.copy(fontFamily = bodyFontFamily)
    val appBarTitle: TextStyle get() = getTypography.h4.copy(fontFamily = bodyFontFamily, fontSize = 18.sp)
    val guideText: TextStyle get() = getTypography.body2.copy(fontFamily = bodyFontFamily, fontWeight = FontWeight.Normal, color = paletteColor3)
    val label: TextStyle get() = getTypography.body2.copy(fontFamily = bodyFontFamily)
}

/** The app bar title's style, under the top-level name that the weight range screen imports. */
val appBarTitle: TextStyle get() = appTypography.appBarTitle

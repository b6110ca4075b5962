package app.ui

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance

val paletteColor1 = Color(0xFF263147)
val paletteColor2 = Color(0xFF515A6C)
val paletteColor3 = Color(0xFF7D8391)
val paletteColor4 = Color(0xFFE9EAEC)
val paletteColor5 = Color(0xFF9298A3)
val paletteColor6 = Color(0xFFF7F7F8)
val paletteColor7 = Color(0xFFBEC1C8)
val paletteColor8 = Color(0xFFD3D6DA)
val paletteColor9 = Color(0xFFF2F3F4)
val paletteColor10 = Color(0xFFA8ACB5)
/**
 * Alpha 0x66 is 102 of 255, about 40% opacity. This is the only translucent palette entry.
 */
val paletteColor11 = Color(0x66D3DADA)
val paletteColor12 = Color(0xFF9BB0C3)
val paletteColor13 = Color(0xFFF2F2F2)
val paletteColor14 = Color(0xFF18A352)
val paletteColor15 = Color(0xFF15BD66)
val paletteColor16 = Color(0xFFC9F6DF)
val paletteColor17 = Color(0xFF187A41)
val paletteColor18 = Color(0xFF00A600)
val paletteColor19 = Color(0xFFE5172F)
val paletteColor20 = Color(0xFFFF334B)
val paletteColor21 = Color(0xFFFEEDEF)
val paletteColor22 = Color(0xFFFDE2E5)
val paletteColor23 = Color(0xFFFFF9CC)
val paletteColor24 = Color(0xFFF78411)
val paletteColor25 = Color(0xFFFFEBB5)
val paletteColor26 = Color(0xFF3C41FF)
val paletteColor27 = Color(0xFF67ADF5)
val paletteColor28 = Color(0xFF1977F2)
val paletteColor29 = Color(0xFFD5EDFF)
val paletteColor30 = Color(0xFF095796)
val paletteColor31 = Color(0xFF0279D4)
val paletteColor32 = Color(0xFFE5F4FF)
val paletteColor33 = Color(0xFFE07000)
val paletteColor34 = Color(0xFFFFF3D2)
/**
 * These entries share a value with earlier ones, so changing paletteColor19, 4 or 6 also changes
 * 35, 36 or 37.
 */
val paletteColor35 = paletteColor19
val paletteColor36 = paletteColor4
val paletteColor37 = paletteColor6
val paletteColor38 = Color(0xFFE5E5E5)
val paletteColor39 = Color(0xFF107575)
val paletteColor40 = Color(0xFFC5F6F6)
val paletteColor41 = Color(0xFF8250FF)
val paletteColor42 = Color(0xFF07B53B)

/**
 * Primary and secondary share one color, and isLight is true, so this scheme is light-only.
 */
val colorScheme = Colors(
    primary = paletteColor26,
    primaryVariant = paletteColor27,
    secondary = paletteColor26,
    secondaryVariant = paletteColor15,
    background = paletteColor6,
    surface = Color.White,
    error = paletteColor19,
    onPrimary = Color.White,
    onSecondary = Color.White,
    onBackground = paletteColor1,
    onSurface = paletteColor1,
    onError = Color.White,
    isLight = true
)

/**
 * Luminance runs from 0 to 1. Colors between 0.5 and 0.55 count as dark here, yet the system bar
 * default treats anything above 0.5 as light.
 */
fun Color.isDark(): Boolean {
    return luminance() < 0.55
}

// White content on dark colors, black content on light ones.
fun Color.foregroundColor(): Color {
    return if (isDark()) Color.White else Color.Black
}

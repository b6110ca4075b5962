/*
 * Gives each alert severity a background, content and icon colour, mostly from the shared app
 * palette. The label property returns the background colour.
 */
package app.ui.component

import `as`.AppColors
import androidx.compose.ui.graphics.Color

/**
 * Info and Error use one palette entry for both the content colour and the icon colour.
 */
enum class Severity(val color: Color, val contentColor: Color, val iconColor: Color) {
    Default(AppColors.paletteColor4, AppColors.paletteColor2, AppColors.paletteColor3),
    Info(AppColors.paletteColor32, AppColors.paletteColor31, AppColors.paletteColor31),
    Success(Color(4292803051), AppColors.paletteColor14, AppColors.paletteColor15),
    Error(AppColors.paletteColor21, AppColors.paletteColor19, AppColors.paletteColor19),
    Warning(AppColors.paletteColor34, AppColors.paletteColor33, AppColors.paletteColor24);

    /** The banner colour under the name that the enforcement banners hand to bannerColor. */
    val label: Color get() = color
}

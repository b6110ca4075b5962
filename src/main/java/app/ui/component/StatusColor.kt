/*
 * Maps each status style to a fixed background and text color pair; six entries take both colors
 * from the shared AppColors palette, while Purple uses its own literal colors.
 */
package app.ui.component

import androidx.compose.ui.graphics.Color
import app.ui.AppColors

/**
 * Background and text color pairs for status styles.
 */
enum class StatusColor(val color: Color, val textColor: Color) {
  Info(AppColors.paletteColor32, AppColors.paletteColor31),
  Success(AppColors.paletteColor16, AppColors.paletteColor17),
  Error(AppColors.paletteColor21, AppColors.paletteColor19),
  Warning(AppColors.paletteColor34, AppColors.paletteColor24),
  /**
   * Same background as Warning, but paired with a different text color.
   */
  WarningInfo(AppColors.paletteColor34, AppColors.paletteColor1),
  Neutral(AppColors.paletteColor8, AppColors.paletteColor2),
  Purple(Color(0xFFF6E3FB), Color(0xFF762D85)),
}

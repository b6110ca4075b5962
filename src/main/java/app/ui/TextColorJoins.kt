package app.ui

import androidx.compose.ui.graphics.Color

/** The secondary text colour (AppColors.TextSecondary) as a top-level value, as the dashboard's placeholders read it. */
val TextSecondary: Color get() = paletteColor3

/** A table's or chart's title and its secondary texts, as the dashboard's frames colour them. */
val TitleTextColor: Color get() = paletteColor1
val SecondaryTextColor: Color get() = paletteColor3

package app.ui

import androidx.compose.ui.graphics.Color

/** The secondary text colour (AppColors.TextSecondary) as a top-level value, as the dashboard's placeholders read it. */
val TextSecondary: Color get() = paletteColor3

package app.ui.font

import androidx.compose.ui.text.font.FontFamily

/** The app's font family under the package that the PIN code field imports it from. */
val appFontFamily: FontFamily get() = app.ui.appFontFamily

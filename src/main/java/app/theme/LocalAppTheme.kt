package app.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import app.ui.paletteColor1

/** The app theme as screens read it: [theme] is the base colour of content such as counts. */
class AppTheme(val theme: Color)

val LocalAppTheme = staticCompositionLocalOf { AppTheme(theme = paletteColor1) }

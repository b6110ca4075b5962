package theme

import androidx.compose.ui.text.TextStyle

/** The error message style of the theme's typography, as the juristic form's decompiled error texts take it (s0.t1_2). */
fun errorTextStyle(typography: s0.t1_2.ThemeTypography): TextStyle = app.ui.errorMessageStyle(typography.typography)

package common

import androidx.compose.ui.text.TextStyle
import app.ui.formFieldDescriptionStyle

/** A form field's hint under it (the coupon editor's display status): the theme's field description style. */
fun hintTextStyle(typography: s0.t1_2.ThemeTypography): TextStyle = formFieldDescriptionStyle(typography.typography)

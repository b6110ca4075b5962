package app.ui

import androidx.compose.ui.text.font.FontFamily

/** The font families in the getter-call form that the maintenance banner uses. */
fun getBodyFontFamily(): FontFamily = bodyFontFamily

fun getHeadingFontFamily(): FontFamily = headingFontFamily

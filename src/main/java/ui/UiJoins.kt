package ui

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.font.FontFamily
import app.ui.setThemedContent as appSetThemedContent

// app.ui's theme pieces under this package's name, which the screens import them by.

fun ComponentActivity.setThemedContent(content: @Composable () -> Unit) = appSetThemedContent(content)

fun ComposeView.setThemedContent(content: @Composable () -> Unit) = appSetThemedContent(content)

val bodyFontFamily: FontFamily get() = app.ui.bodyFontFamily
val headingFontFamily: FontFamily get() = app.ui.headingFontFamily

package com.linecorp.oaplus.app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import app.ui.setThemedContent as appSetThemedContent

/** The app's theme (app.ui's), under the package that the settings screens import it from. */
fun ComposeView.setThemedContent(content: @Composable () -> Unit) = appSetThemedContent(content)

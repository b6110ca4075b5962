package ui

import androidx.compose.ui.Modifier
import app.ui.bottomBorder as themeBottomBorder

/** The divider line under a row (app.ui's border). */
fun Modifier.bottomBorder(): Modifier = themeBottomBorder()

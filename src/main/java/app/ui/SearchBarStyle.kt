package app.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A search screen's top bar: across the screen, with a divider under it as the app bar has. */
fun Modifier.topBarStyle(): Modifier = fillMaxWidth().bottomBorder(1.dp, 0.dp, 0.dp)

/** The search field's fill, a light grey on the white bar. */
val searchFieldBackground: Color get() = paletteColor4
